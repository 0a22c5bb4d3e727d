/*
 * Two static x0.b_2 values, built once at class load, wrap PlanComposables.MenuIconButton and
 * ProLabel.
 */
package app.home.popup;

public abstract class PopupLayouts {
    public static final x0.b_2 firstSlot = new x0.b_2((int) -204920117, PlanComposables.MenuIconButton, false);
    public static final x0.b_2 secondSlot = new x0.b_2((int) 1627550965, PlanComposables.ProLabel, false);
}
