package app.uistate;

/**
 * An error state of a screen: ErrorState, ErrorPlaceholder and the ErrorResources popups.
 */
public interface ErrorUiState {
}
