/*
 * Fixed error resources for a server outage, using the timeout title and body. The retry slot
 * holds a got-it label instead of a retry label, and no close label is given.
 */
package app.uistate;

import ixvelio.app.remove.R;

public final class ServerOutageErrorState implements ErrorResources {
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

    public ServerOutageErrorState() {
        this.icon = Integer.valueOf(R.drawable.ic_server_outage);
        this.title = Integer.valueOf(R.string.popup_error_timeout_title);
        this.body = Integer.valueOf(R.string.popup_error_timeout_body);
        this.retryLabel = Integer.valueOf(R.string.common_got_it);
        // Unlike the no-connection state, this leaves getCloseLabel returning null.
        this.closeLabel = null;
    }

    public final Integer body;
    public final Integer closeLabel;
    public final Integer retryLabel;
    public final Integer title;
}
