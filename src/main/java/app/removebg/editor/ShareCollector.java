package app.removebg.editor;

import app.removebg.editor.MainEditorUiModel;
import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Collects the share value and opens the crop screen with the stored share URI.
 */
public final class ShareCollector extends SuspendLambda implements Function2<Object, Object, Object> {


    public Object input;

    public final RemoveBackgroundMainEditorFragment fragment;

    public ShareCollector(RemoveBackgroundMainEditorFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ShareCollector collector = new
                ShareCollector(
                this.fragment,
                completion
        );
        collector.input = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ShareCollector) create((String) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String shareValue = (String) input;
        Unit unit = Unit.INSTANCE;
        if (shareValue != null) {
            int flag = RemoveBackgroundMainEditorFragment.DEFAULT_FLAG;
            RemoveBackgroundMainEditorFragment fragment = this.fragment;
            String str = ((MainEditorUiModel) fragment.getEditorViewModel().editorState.getValue()).shareUri;
            // Without a share URI nothing happens, and the share state is left set.
            if (str == null) {
                return unit;
            }
            NavHostFragment.findNavController(fragment).navigate(new ToCropDirections(str, shareValue));

            // Cleared only after navigating, so a later emission of the same value triggers
            // navigation again.
            MutableStateFlow stateFlow$iv = fragment.getMainViewModel().shareState;
            while (true) {
                Object value$iv = stateFlow$iv.getValue();
                if (stateFlow$iv.i(value$iv, null)) {
                    break;
                }
            }

        }
        return unit;
    }
}
