package app.splash;

/**
 * Where the splash screen goes next: HomeDestination, PremiumDestination or OnboardingDestination.
 */
public abstract class SplashState {
}
