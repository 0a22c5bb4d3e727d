/*
 * Stateless loading state shared through one INSTANCE, with no fields to compare.
 */
package app.uistate;

public final class DefaultLoadingState implements LoadingUiState {
    public static final DefaultLoadingState INSTANCE = new DefaultLoadingState();
}
