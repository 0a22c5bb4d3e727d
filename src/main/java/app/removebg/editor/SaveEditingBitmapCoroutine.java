package app.removebg.editor;

import android.graphics.Bitmap;

import app.billing.BitmapUtils;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Saves the bitmap as a PNG temp file and returns the old editing path paired with the new file
 * path.
 */
public final class SaveEditingBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorViewModel this$0;
    public final Bitmap $bitmap;

    public SaveEditingBitmapCoroutine(EditorViewModel editorViewModel, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.this$0 = editorViewModel;
        this.$bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveEditingBitmapCoroutine(this.this$0, this.$bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveEditingBitmapCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        EditorViewModel editorViewModel = this.this$0;
        EditorViewModel.resetProgress(editorViewModel);
        // The path is read before saving, so the pair holds the path in use before this save.
        String str = ((MainEditorUiModel) editorViewModel.editorState.getValue()).editingBitmapPath;
        BitmapUtils bitmapUtils = editorViewModel.bitmapHandler;
        Bitmap bitmap = this.$bitmap;
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        Pair paths = new Pair(str, BitmapUtils.saveTempBitmapPath(bitmap, null, compressFormat));
        // Progress is cleared only after a normal return. If the save throws, this line is not
        // reached.
        EditorViewModel.clearProgress(editorViewModel);
        return paths;
    }
}
