/*
 * Singleton splash state that leads to onboarding. Equality is by type and hashCode is a fixed
 * constant, so any instance matches INSTANCE in NavigationCollector's areEqual check.
 */
package app.splash;

public final class OnboardingDestination extends SplashState {
    public static final OnboardingDestination INSTANCE = new OnboardingDestination();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OnboardingDestination)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 2010247424;
    }

    @Override
    public final String toString() {
        return "Onboarding";
    }
}
