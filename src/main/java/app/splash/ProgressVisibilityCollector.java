/*
 * Applies each Boolean from a collected flow to the splash screen's loading indicator: true shows
 * it and false removes it from the layout. create unboxes the value into visible, and invoke runs
 * the body at once and returns Unit.
 */
package app.splash;

import android.view.View;

import ixvelio.app.remove.databinding.ActivitySplashScreenBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.customview.ProgressView;
import ixvelio.app.remove.screen.splash.SplashScreenActivity;

public final class ProgressVisibilityCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SplashScreenActivity activity;
    public boolean visible;

    public ProgressVisibilityCollector(SplashScreenActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProgressVisibilityCollector collector = new ProgressVisibilityCollector(this.activity, continuation);
        // Unboxing throws if the flow emits null, so the source has to emit only non-null
        // Booleans.
        collector.visible = ((Boolean) obj).booleanValue();
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean _visible = ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        
        ProgressVisibilityCollector collector = (ProgressVisibilityCollector) create(Boolean.valueOf(_visible), continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean is_visible = this.visible;
        
        SplashScreenActivity screen = this.activity;
        ActivitySplashScreenBinding binding = screen.binding;
        // The activity has to set its binding before the first value arrives; otherwise this
        // throws UninitializedPropertyAccessException.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View progress_view = (ProgressView) binding.loadingProgress;
        Intrinsics.checkNotNullExpressionValue(progress_view, "loadingProgress");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden indicator takes no space.
        progress_view.setVisibility(is_visible ? 0 : 8);
        
        return Unit.INSTANCE;
    }
}
