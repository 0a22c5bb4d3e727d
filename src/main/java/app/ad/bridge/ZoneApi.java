package app.ad.bridge;

import core.SdkState;
import logging.Logger;

/**
 * Holds a zone's tag, size bounds, enabled flag and mode. Its static guards hand back the caller's
 * value only while the SDK state is configured, not disabled and not destroyed. Otherwise they log
 * a message and return 0 or "".
 */
public final class ZoneApi {
    public String tag;
    public int minWidth;
    public int maxWidth;
    public int minHeight;
    public int maxHeight;
    public boolean enabled;
    public String mode;


    public ZoneApi(String mode) {
        this.mode = mode;
    }

    /**
     * For example, requireAvailable(5) returns 5 when the controller is active. It logs and
     * returns 0 when the controller is disabled or destroyed.
     */
    public static int requireAvailable(int defaultValue) {
        if (SdkState.isConfigured() && !SdkState.getController().disabled) {
            if (!SdkState.getController().destroyed) return defaultValue;
        }
        StringBuilder builder = (StringBuilder) Logger.buildMessage(23, "The AdColonyZone API is not available while AdColony is disabled.").text;
        Logger.log(builder.toString(), 0, 0, false);
        return 0;
    }

    /**
     * Makes the same three checks in one condition and returns "" instead of 0.
     */
    public static String requireAvailableOrEmpty(String defaultValue) {
        if (!SdkState.isConfigured() || SdkState.getController().disabled || SdkState.getController().destroyed) {
            StringBuilder builder = (StringBuilder) Logger.buildMessage(23, "The AdColonyZone API is not available while AdColony is disabled.").text;
            Logger.log(builder.toString(), 0, 0, false);
            return "";
        }
        return defaultValue;
    }
}
