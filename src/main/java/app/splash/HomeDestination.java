/*
 * Splash outcome that leads home and carries the shouldOpenPremium flag. Two instances are equal
 * exactly when their flags match, and hashCode follows Boolean.hashCode, so true gives 1231 and
 * false gives 1237.
 */
package app.splash;

public final class HomeDestination extends SplashState {
    public final boolean shouldOpenPremium;

    public HomeDestination(boolean shouldOpenPremium) {
        this.shouldOpenPremium = shouldOpenPremium;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeDestination)) return false;
        HomeDestination that = (HomeDestination) other;
        return this.shouldOpenPremium == that.shouldOpenPremium;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.shouldOpenPremium);
    }

    @Override
    public final String toString() {
        return "Home(shouldOpenPremium=" + this.shouldOpenPremium + ")";
    }
}
