package app.uistate;

/**
 * A loading state of a screen: DefaultLoadingState, EmptyLoadingState, LoadingState, ProgressLoadingState.
 */
public interface LoadingUiState {
}
