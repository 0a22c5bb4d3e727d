/*
 * Coroutine body that puts the edit-background screen into a blocking state: it resolves an
 * optional string resource, shows it as a loading title when the host activity is a
 * BaseToolActivity, and makes the fragment's blockView visible. invoke builds a fresh instance
 * with create and runs it at once, never suspending.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.lanrevan.BaseToolActivity;
import kotlin.coroutines.Continuation;
import databinding.FragmentEditBackgroundBinding;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowBlockingMessage extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Integer msgRes;

    public final EditBackgroundFragment fragment;

    public ShowBlockingMessage(Integer num, EditBackgroundFragment editBackgroundFragment, Continuation continuation) {
        super(2, continuation);
        this.msgRes = num;
        this.fragment = editBackgroundFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowBlockingMessage(this.msgRes, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the new instance carries the same message and fragment
        // with the given continuation.
        ShowBlockingMessage message = (ShowBlockingMessage) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        message.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any UI is touched.
        ResultKt.throwOnFailure(obj);
        BaseToolActivity baseToolActivity = null;
        EditBackgroundFragment editBackgroundFragment = this.fragment;
        Integer num = this.msgRes;
        String str;
        if (num != null) {
            str = editBackgroundFragment.getString(num.intValue());
        } else {
            str = null;
        }
        // A null resource id yields an empty title rather than null, e.g. msgRes null leads to
        // showLoadingWithTitle("").
        if (str == null) {
            str = "";
        }
        // Only tool activities can show the loading title
        FragmentActivity activity = editBackgroundFragment.getActivity();
        if (activity instanceof BaseToolActivity) {
            baseToolActivity = (BaseToolActivity) activity;
        }
        if (baseToolActivity != null) {
            baseToolActivity.showLoadingWithTitle(str);
        }
        FragmentEditBackgroundBinding binding = editBackgroundFragment.binding;
        // binding must be non-null here; when it is null this throws NullPointerException.
        Intrinsics.checkNotNull(binding);
        View view = binding.blockView;
        Intrinsics.checkNotNullExpressionValue(view, "blockView");
        // blockView becomes visible even when the activity is not a BaseToolActivity and no title
        // was shown.
        view.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
