/*
 * Supplies the string resources for a generic unknown-error dialog through the ErrorResources
 * interface, as one shared instance.
 */
package app.common;

import app.uistate.ErrorResources;

import ixvelio.app.remove.R;

public final class ErrorDialogStrings implements ErrorResources {
    public static final ErrorDialogStrings INSTANCE = new ErrorDialogStrings();

    @Override // app.uistate.ErrorResources
    public final Integer getBody() {
        return Integer.valueOf(R.string.popup_error_unknown_body);
    }

    @Override // app.uistate.ErrorResources
    public final Integer getCloseLabel() {
        return Integer.valueOf(R.string.common_close);
    }

    /**
     * Returns null, so this dialog gets no icon resource.
     */
    @Override // app.uistate.ErrorResources
    public final Integer getIcon() {
        return null;
    }

    /**
     * Returns null, so no retry label is supplied, unlike the close label.
     */
    @Override // app.uistate.ErrorResources
    public final Integer getRetryLabel() {
        return null;
    }

    @Override // app.uistate.ErrorResources
    public final Integer getTitle() {
        return Integer.valueOf(R.string.popup_error_unknown_title);
    }
}
