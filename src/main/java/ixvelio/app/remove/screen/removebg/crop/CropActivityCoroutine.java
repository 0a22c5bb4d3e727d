/*
 * Coroutine body that hides the host activity's loading dialog. CropUiStateCoroutine launches it
 * on the fragment's view lifecycle scope when a state carries no loading state. It never suspends,
 * so invokeSuspend runs to the end in one call and returns Unit.
 */
package ixvelio.app.remove.screen.removebg.crop;

import androidx.fragment.app.FragmentActivity;

import app.lanrevan.BaseToolActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CropActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CropImageFragment fragment;

    public CropActivityCoroutine(CropImageFragment cropImageFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = cropImageFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same fragment. The incoming value is
        // ignored because this block takes no argument.
        return new CropActivityCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CropActivityCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BaseToolActivity baseToolActivity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, and the dialog is then left as it
        // is.
        ResultKt.throwOnFailure(result);
        FragmentActivity activity = this.fragment.getActivity();
        // getActivity returns null once the fragment is detached, and the instanceof test then
        // fails. So a detached fragment, or a host that is not a BaseToolActivity, leaves the
        // dialog alone instead of throwing.
        if (activity instanceof BaseToolActivity) {
            baseToolActivity = (BaseToolActivity) activity;
        } else {
            baseToolActivity = null;
        }
        if (baseToolActivity != null) {
            baseToolActivity.dismissLoadingDialog();
        }
        return Unit.INSTANCE;
    }
}
