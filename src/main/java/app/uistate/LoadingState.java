/*
 * Loading state that differs only in whether it can be cancelled; equal states share a hash.
 */
package app.uistate;

public final class LoadingState implements LoadingUiState {
    public final boolean cancelable;

    public LoadingState(boolean cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        if (this.cancelable != ((LoadingState) obj).cancelable) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which keeps the hash consistent
        // with equals.
        return Boolean.hashCode(this.cancelable);
    }

    @Override
    public final String toString() {
        return "Loading(cancelable=" + this.cancelable + ")";
    }
}
