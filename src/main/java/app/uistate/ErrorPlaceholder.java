/*
 * Stateless error-state singleton that carries no resources or message.
 */
package app.uistate;

public final class ErrorPlaceholder implements ErrorUiState {
    public static final ErrorPlaceholder INSTANCE = new ErrorPlaceholder();
}
