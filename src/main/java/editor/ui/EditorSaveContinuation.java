/*
 * Suspend lambda that saves a bitmap under a file name for the view model. On success it records
 * the current history state and publishes the save result. When BitmapUtils.saveImage returns null
 * nothing else happens, so the progress state keeps its old value and no event is logged.
 */
package editor.ui;

import android.graphics.Bitmap;

import app.billing.BitmapUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import ixvelio.app.remove.data.SaveImageResult;
import ixvelio.app.remove.screen.photoeditor.EditorState;

public final class EditorSaveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorViewModel this$0;
    public final Bitmap $bitmap;
    public final String $filename;

    public EditorSaveContinuation(EditorViewModel editorViewModel, Bitmap bitmap, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = editorViewModel;
        this.$bitmap = bitmap;
        this.$filename = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EditorSaveContinuation(this.this$0, this.$bitmap, this.$filename, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EditorSaveContinuation continuation = (EditorSaveContinuation) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        EditorViewModel viewModel = this.this$0;
        SaveImageResult result = BitmapUtils.saveImage(this.$bitmap, this.$filename);
        if (result != null) {
            EditorState state = (EditorState) viewModel.getHistory().currentState();
            if (state != null) {
                viewModel.getLoadedTools().add(state);
            }
            MutableStateFlow stateFlow;
            Object expected;
            // Compare-and-set retry: the flow is re-read until the value read is the one replaced.
            // The new value does not depend on the old one, so the loop always ends with the flow
            // holding EditorSaveGalleryUiModel(result, true), even if another writer raced in.
            do {
                stateFlow = viewModel.getProgressState();
                expected = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(expected, new EditorSaveGalleryUiModel(result, true)));
            // The event is sent only after the UI model has been published.
            viewModel.logEvent("editor");
        }
        return Unit.INSTANCE;
    }
}
