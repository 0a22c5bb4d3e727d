/*
 * Fixed error resources for a lost connection. The constructor sets all five ids, including both a
 * retry and a close label, and every field is final, so the values never change afterwards.
 */
package app.uistate;

import ixvelio.app.remove.R;

public final class NoConnectionErrorState implements ErrorResources {
    public final Integer icon;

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

    /**
     * The fields are declared below the constructor but are still assigned here. They have no
     * initializers, so these are the only values they ever hold.
     */
    public NoConnectionErrorState() {
        this.icon = Integer.valueOf(R.drawable.ic_connection_lost);
        this.title = Integer.valueOf(R.string.popup_error_no_connection_title);
        this.body = Integer.valueOf(R.string.popup_error_no_connection_body);
        this.retryLabel = Integer.valueOf(R.string.common_retry);
        this.closeLabel = Integer.valueOf(R.string.common_close);
    }

    public final Integer body;
    public final Integer closeLabel;
    public final Integer retryLabel;
    public final Integer title;
}
