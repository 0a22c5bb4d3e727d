package app.removebg.editor;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Collects the result URL and opens the background editor for it.
 */
public final class ImageLoadCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object input;
    public final RemoveBackgroundMainEditorFragment fragment;

    public ImageLoadCollector(RemoveBackgroundMainEditorFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ImageLoadCollector collector = new ImageLoadCollector(this.fragment, completion);
        collector.input = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ImageLoadCollector collector = (ImageLoadCollector) create((String) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String resultUrl = (String) input;
        Unit unit = Unit.INSTANCE;
        if (resultUrl != null) {
            int flag = RemoveBackgroundMainEditorFragment.DEFAULT_FLAG;
            RemoveBackgroundMainEditorFragment fragment = this.fragment;
            // The export state is reset before navigating, so the same result does not navigate
            // twice.
            MutableStateFlow exportFlow = fragment.getMainViewModel().exportState;
            while (true) {
                Object value$iv = exportFlow.getValue();
                if (exportFlow.compareAndSet(value$iv, null)) {
                    break;
                }
            }
            Object outcome = unit;
            // A navigation failure is logged instead of crashing the collector.
            try {
                NavHostFragment.findNavController(fragment).navigate(new ToEditBackgroundDirections(resultUrl));
            } catch (Throwable error) {
                outcome = ResultKt.createFailure(error);
            }
            Throwable exception$iv = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
            if (exception$iv != null) {
                Timber.Forest.e(exception$iv);
            }

        }
        return unit;
    }
}
