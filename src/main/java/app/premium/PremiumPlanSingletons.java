package app.premium;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Seven x0.b_2 values, each built once when the class loads from a fixed int and a body taken from
 * CloseIconContent, ProPlanItems or TermsButtonContent.
 */
public abstract class PremiumPlanSingletons {
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(641945756, false, CloseIconContent.body1);
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(-1819499543, false, CloseIconContent.body2);
    public static final ComposableLambdaImpl lambda3 = new ComposableLambdaImpl(406127930, false, ProPlanItems.body3);
    public static final ComposableLambdaImpl lambda4 = new ComposableLambdaImpl(-428504339, false, CloseIconContent.body4);
    public static final ComposableLambdaImpl lambda5 = new ComposableLambdaImpl(2108973128, false, TermsButtonContent.body5);
    public static final ComposableLambdaImpl lambda6 = new ComposableLambdaImpl(-887057103, false, TermsButtonContent.body6);
    public static final ComposableLambdaImpl lambda7 = new ComposableLambdaImpl(10790337, false, CloseIconContent.body7);
}
