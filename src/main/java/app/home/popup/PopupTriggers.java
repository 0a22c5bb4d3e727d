/*
 * Three static x0.b_2 values, built once at class load, wrap PlanComposables.CloseIconButton,
 * EditorUiState.triggerContent and PlanComposables.CloseIconButtonAlt.
 */
package app.home.popup;

public abstract class PopupTriggers {
    public static final x0.b_2 firstSlot = new x0.b_2((int) -1752922570, PlanComposables.CloseIconButton, false);
    public static final x0.b_2 secondSlot = new x0.b_2((int) -1179604037, EditorUiState.triggerContent, false);
    public static final x0.b_2 thirdSlot = new x0.b_2((int) 2035078461, PlanComposables.CloseIconButtonAlt, false);
}
