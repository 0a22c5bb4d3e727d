/*
 * Four render errors; UNSPECIFIED_RENDER_ERROR comes first, with ordinal zero.
 */
package app.dispatch;

public enum RenderError {
    UNSPECIFIED_RENDER_ERROR,
    IMAGE_FETCH_ERROR,
    IMAGE_DISPLAY_ERROR,
    IMAGE_UNSUPPORTED_FORMAT
}
