/*
 * Coroutine body that shows the host activity's loading dialog with an optional string resource as
 * its title. CropUiStateCoroutine launches it when a state carries a loading state and passes null
 * for a message id of 0.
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

public final class ShowMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CropImageFragment fragment;
    /**
     * String resource id for the title, or null for no title.
     */
    public final Integer messageResId;

    public ShowMessageCoroutine(Integer num, CropImageFragment cropImageFragment, Continuation continuation) {
        super(2, continuation);
        this.messageResId = num;
        this.fragment = cropImageFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowMessageCoroutine(this.messageResId, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowMessageCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BaseToolActivity baseToolActivity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Integer num = this.messageResId;
        // A null id skips the lookup and falls back to an empty title, so the dialog still shows.
        // Looking up an id needs the fragment attached to a context and throws otherwise, before
        // the activity check below.
        String string = num != null ? this.fragment.getString(num.intValue()) : null;
        if (string == null) {
            string = "";
        }
        FragmentActivity activity = this.fragment.getActivity();
        // As in CropActivityCoroutine, a detached fragment or a host other than BaseToolActivity
        // gets no dialog and no error.
        if (activity instanceof BaseToolActivity) {
            baseToolActivity = (BaseToolActivity) activity;
        } else {
            baseToolActivity = null;
        }
        if (baseToolActivity != null) {
            baseToolActivity.showLoadingWithTitle(string);
        }
        return Unit.INSTANCE;
    }
}
