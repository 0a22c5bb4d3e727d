/*
 * Two static x0.b_2 values, built once at class load, wrap PlanComposables.DefaultCloseButton and
 * EditorUiState.sizeContent.
 */
package app.home.popup;

public abstract class PopupSizes {
    public static final x0.b_2 firstSlot = new x0.b_2((int) 164313110, PlanComposables.DefaultCloseButton, false);
    public static final x0.b_2 secondSlot = new x0.b_2((int) 2051892821, EditorUiState.sizeContent, false);
}
