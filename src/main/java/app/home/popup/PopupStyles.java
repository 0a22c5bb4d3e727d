/*
 * Two static x0.b_2 values, built once at class load, wrap PlanComposables.DisposableEffectScreen
 * and ProPlanScreen.
 */
package app.home.popup;

public abstract class PopupStyles {
    public static final x0.b_2 firstSlot = new x0.b_2((int) 1701960769, PlanComposables.DisposableEffectScreen, false);
    public static final x0.b_2 secondSlot = new x0.b_2((int) -1751620214, PlanComposables.ProPlanScreen, false);
}
