/*
 * Mutable settings for one snack message: an icon that defaults to R.drawable.ic_info, the text, a
 * style, a fixed MEDIUM size and three tint events.
 */
package app.lazyview;

import app.analytics.AnalyticsEvent;

import ixvelio.app.remove.R;

public final class SnackConfig {
    public int iconRes = R.drawable.ic_info;
    public String message;
    public ToastStyle action;
    public final PopupQueueState size = PopupQueueState.MEDIUM;
    public AnalyticsEvent normalTint;
    public AnalyticsEvent pressedTint;
    public AnalyticsEvent disabledTint;
}
