/*
 * Turns each ProgressLoadingState into a view action on the fragment: a non-null state launches
 * ShowBlockMessage with its message id, and null launches HideBlockViewCoroutine. Both are started
 * with launchWhenCreated in the view lifecycle's scope, so they run only while that lifecycle is
 * at least CREATED and are cancelled when it is destroyed.
 */
package app.removebg.editor;

import app.uistate.ProgressLoadingState;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ProgressCollector extends SuspendLambda implements Function2<Object, Object, Object> {


    public Object input;

    public final CoroutineScope scope;
    public final RemoveBackgroundMainEditorFragment fragment;

    public ProgressCollector(CoroutineScope scope, RemoveBackgroundMainEditorFragment fragment, Continuation completion) {
        super(2, completion);
        this.scope = scope;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ProgressCollector collector = new ProgressCollector(
                this.scope,
                this.fragment,
                completion
        );
        collector.input = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Ignores the result of invokeSuspend and always returns Unit.INSTANCE.
        ProgressCollector collector = (ProgressCollector) create((ProgressLoadingState) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ProgressLoadingState progressLoadingState = (ProgressLoadingState) input;
        RemoveBackgroundMainEditorFragment fragment = this.fragment;

        Object unit = null;
        if (progressLoadingState != null) {
            int messageRes = progressLoadingState.messageRes;
            // A message id of 0 becomes null, so ProgressLoadingState(0), as set by resetProgress,
            // still shows the block view but passes no message.
            Integer num = messageRes != 0 ? Integer.valueOf(messageRes) : null;
            int flag = RemoveBackgroundMainEditorFragment.DEFAULT_FLAG;
            // getViewLifecycleOwner throws IllegalStateException when the fragment's view is not
            // available, so this collector may only run while that view exists.
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner).launchWhenCreated(
                    new ShowBlockMessage(
                            num,
                            fragment,
                            null
                    )
            );
            unit = Unit.INSTANCE;
        }
        // unit stays null only when the input was null, which makes this the hide path.
        if (unit == null) {
            int flag = RemoveBackgroundMainEditorFragment.DEFAULT_FLAG;
            LifecycleOwner viewLifecycleOwner2 = fragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "getViewLifecycleOwner(...)");
            LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner2).launchWhenCreated(
                    new HideBlockViewCoroutine(
                            fragment,
                            null
                    )
            );
        }

        // Neither launched block is awaited; this returns as soon as the launch call does.
        return Unit.INSTANCE;
    }
}
