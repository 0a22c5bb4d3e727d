/*
 * Loading state that carries a message resource id. The only constructor fixes cancelable to
 * false, yet cancelable still takes part in equals, hashCode and toString.
 */
package app.uistate;

public final class ProgressLoadingState implements LoadingUiState {
    public final boolean cancelable;
    public final int messageRes;

    public ProgressLoadingState(int messageRes) {
        this.messageRes = messageRes;
        this.cancelable = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressLoadingState)) {
            return false;
        }
        ProgressLoadingState progressLoadingState = (ProgressLoadingState) obj;
        if (this.messageRes != progressLoadingState.messageRes || this.cancelable != progressLoadingState.cancelable) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is messageRes*31 plus the Boolean hash; for example, messageRes 2 gives 62 +
        // 1237 = 1299.
        return Boolean.hashCode(this.cancelable) + (Integer.hashCode(this.messageRes) * 31);
    }

    @Override
    public final String toString() {
        return "ProgressLoading(messageRes=" + this.messageRes + ", cancelable=" + this.cancelable + ")";
    }
}
