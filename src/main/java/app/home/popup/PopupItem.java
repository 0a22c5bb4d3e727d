/*
 * Empty common base of the popup types LimitedDeal, PremiumPopup and VelvaVelOnboarding.
 */
package app.home.popup;

public abstract class PopupItem {
}
