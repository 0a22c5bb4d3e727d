/*
 * Holds seven static x0.b_2 values, created once when the class loads and shared by callers
 * instead of rebuilt. Each pairs a fixed int with one body taken from CloseIconContent,
 * ProPlanItems or TermsButtonContent, and the flag false.
 */
package app.premium;

public abstract class PremiumPlanSingletons {
    public static final x0.b_2 lambda1 = new x0.b_2(641945756, CloseIconContent.body1, false);
    public static final x0.b_2 lambda2 = new x0.b_2(-1819499543, CloseIconContent.body2, false);
    public static final x0.b_2 lambda3 = new x0.b_2(406127930, ProPlanItems.body3, false);
    public static final x0.b_2 lambda4 = new x0.b_2(-428504339, CloseIconContent.body4, false);
    public static final x0.b_2 lambda5 = new x0.b_2(2108973128, TermsButtonContent.body5, false);
    public static final x0.b_2 lambda6 = new x0.b_2(-887057103, TermsButtonContent.body6, false);
    public static final x0.b_2 lambda7 = new x0.b_2(10790337, CloseIconContent.body7, false);
}
