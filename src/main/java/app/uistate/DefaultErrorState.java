/*
 * Error popup resources built from a bit mask. When a field's bit is clear, the field stays null,
 * except the retry label, which falls back to the value passed in.
 */
package app.uistate;

import ixvelio.app.remove.R;

public class DefaultErrorState implements ErrorResources {
    public final Integer icon;
    public final Integer title;
    public final Integer body;
    public final Integer retryLabel;
    public final Integer closeLabel;

    /**
     * 62 is 2+4+8+16+32, so every field gets its default, and the null retry label passed here is
     * never used.
     */
    public DefaultErrorState() { this(null, 62); }

    // Each bit of defaultsMask selects the default resource for one field.
    public DefaultErrorState(Integer retryLabel, int defaultsMask) {
        this.icon = (defaultsMask & 2) != 0 ? Integer.valueOf(R.drawable.ic_connectivity_error) : null;
        this.title = (defaultsMask & 4) != 0 ? Integer.valueOf(R.string.popup_error_unknown_title) : null;
        this.body = (defaultsMask & 8) != 0 ? Integer.valueOf(R.string.popup_error_unknown_body) : null;
        // With mask 46 (2+4+8+32, bit 16 clear), a caller's retry label is kept while the other
        // four fields get their defaults.
        this.retryLabel = (defaultsMask & 16) != 0 ? Integer.valueOf(R.string.common_retry) : retryLabel;
        this.closeLabel = (defaultsMask & 32) != 0 ? Integer.valueOf(R.string.common_close) : null;
    }

    @Override
    public final Integer getBody() {
        return this.body;
    }

    @Override
    public final Integer getCloseLabel() {
        return this.closeLabel;
    }

    @Override
    public final Integer getIcon() {
        return this.icon;
    }

    @Override
    public final Integer getRetryLabel() {
        return this.retryLabel;
    }

    @Override
    public final Integer getTitle() {
        return this.title;
    }
}
