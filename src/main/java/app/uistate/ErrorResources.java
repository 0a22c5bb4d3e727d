/*
 * Error state that exposes nullable resource ids for the popup's icon, texts and buttons.
 */
package app.uistate;

public interface ErrorResources extends ErrorUiState {
    Integer getBody();

    Integer getCloseLabel();

    Integer getIcon();

    Integer getRetryLabel();

    Integer getTitle();
}
