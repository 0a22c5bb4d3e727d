/*
 * Four dismiss types; UNKNOWN_DISMISS_TYPE comes first, with ordinal zero.
 */
package app.dispatch;

public enum DismissType {
    UNKNOWN_DISMISS_TYPE,
    AUTO,
    CLICK,
    SWIPE
}
