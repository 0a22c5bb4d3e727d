/*
 * A second stateless loading-state singleton; it has no fields, so only its type sets it apart.
 */
package app.uistate;

public final class EmptyLoadingState implements LoadingUiState {
    public static final EmptyLoadingState INSTANCE = new EmptyLoadingState();
}
