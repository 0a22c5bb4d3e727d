/*
 * Value-style error state that pairs an ErrorType with an optional message and UiAction. Equality,
 * hashing and the text form all use these three fields, so two states built from equal parts
 * compare equal and hash alike.
 */
package app.uistate;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState implements ErrorUiState {
    public final ErrorType errorType;
    public final String message;
    public final UiAction action;

    public ErrorState(ErrorType errorType, String str, UiAction uiAction) {
        this.errorType = errorType;
        this.message = str;
        this.action = uiAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        // errorType is compared with != (by identity). message and action use null-aware equality,
        // so two nulls match.
        if (this.errorType != errorState.errorType || !Intrinsics.areEqual(this.message, errorState.message) || !Intrinsics.areEqual(this.action, errorState.action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // errorType must be non-null, or hashCode throws. A null message or action hashes to 0.
        // The result is (type*31 + message)*31 + action.
        int hashCode = this.errorType.hashCode() * 31;
        String str = this.message;
        int actionHash = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        UiAction uiAction = this.action;
        if (uiAction != null) {
            actionHash = uiAction.hashCode();
        }
        return hashCode2 + actionHash;
    }

    @Override
    public final String toString() {
        return "Error(errorType=" + this.errorType + ", message=" + this.message + ", action=" + this.action + ")";
    }
}
