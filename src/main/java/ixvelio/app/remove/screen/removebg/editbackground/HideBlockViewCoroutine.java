/*
 * A one-shot coroutine body that ends a blocking phase on the edit-background screen. It dismisses
 * the host activity's loading dialog when the host is a BaseToolActivity, then hides the
 * full-screen block view. It never suspends, so each run finishes in a single step.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.lanrevan.BaseToolActivity;
import databinding.FragmentEditBackgroundBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kotlin SuspendLambda taking a CoroutineScope and a continuation. The fragment is captured so
 * each copy made by create works on the same screen.
 */
public final class HideBlockViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditBackgroundFragment fragment;

    /**
     * Arity 2 matches the scope-plus-continuation form of Function2.
     */
    public HideBlockViewCoroutine(EditBackgroundFragment fragment, Continuation creation) {
        super(2, creation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HideBlockViewCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        HideBlockViewCoroutine coroutine = (HideBlockViewCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BaseToolActivity baseToolActivity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure carried into the coroutine before touching the UI.
        ResultKt.throwOnFailure(obj);
        EditBackgroundFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof BaseToolActivity) {
            baseToolActivity = (BaseToolActivity) activity;
        } else {
            baseToolActivity = null;
        }

        // An activity of another type, or no activity at all, simply skips the dialog step, and
        // the block view is still hidden.
        if (baseToolActivity != null) {
            baseToolActivity.dismissLoadingDialog();
        }

        FragmentEditBackgroundBinding removeBgEditorBinding = fragment.binding;
        // Throws if the fragment's view has already been destroyed, so the launch should be tied
        // to the view's lifetime.
        Intrinsics.checkNotNull(removeBgEditorBinding);
        View view = removeBgEditorBinding.blockView;
        Intrinsics.checkNotNullExpressionValue(view, "blockView");
        // GONE removes the overlay, which lets touches reach the editor again.
        view.setVisibility(8);

        return Unit.INSTANCE;
    }
}
