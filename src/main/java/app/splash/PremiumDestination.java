/*
 * Singleton splash state that leads to the premium screen. Equality is by type and hashCode is a
 * fixed constant, so any instance matches INSTANCE in NavigationCollector.
 */
package app.splash;

public final class PremiumDestination extends SplashState {
    public static final PremiumDestination INSTANCE = new PremiumDestination();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PremiumDestination)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 400590226;
    }

    @Override
    public final String toString() {
        return "Premium";
    }
}
