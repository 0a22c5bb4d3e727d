/*
 * Suspend block that saves the given bitmap as a temporary PNG through the view model's
 * BitmapUtils. It returns an hk.j_2 built from the editingBitmapPath held in the editor state and
 * the path of the new file. resetProgress runs before the save and clearProgress after it. If the
 * save throws, clearProgress is never reached.
 */
package app.removebg.editor;

import android.graphics.Bitmap;

import app.billing.BitmapUtils;

public final class SaveEditingBitmapCoroutine extends nk.i_2 implements uk.n_2 {
    public final EditorViewModel this$0;
    public final Bitmap $bitmap;

    public SaveEditingBitmapCoroutine(EditorViewModel editorViewModel, Bitmap bitmap, lk.f_2 continuation) {
        super(2, continuation);
        this.this$0 = editorViewModel;
        this.$bitmap = bitmap;
    }

    @Override
    public final lk.f_2 create(Object obj, lk.f_2 continuation) {
        return new SaveEditingBitmapCoroutine(this.this$0, this.$bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveEditingBitmapCoroutine) create((ln.d0_2) obj, (lk.f_2) obj2)).invokeSuspend(hk.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        aa.f_2.l(obj);
        EditorViewModel editorViewModel = this.this$0;
        EditorViewModel.resetProgress(editorViewModel);
        // The path is read from the state before saving, so it is the path already in effect, not
        // the path of the file written below.
        String str = ((MainEditorUiModel) editorViewModel.editorState.getValue()).editingBitmapPath;
        BitmapUtils bitmapUtils = editorViewModel.bitmapHandler;
        Bitmap bitmap = this.$bitmap;
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        // null and 2 go to saveTempBitmapPath$default unchanged, together with the PNG format.
        hk.j_2 paths = new hk.j_2(str, BitmapUtils.saveTempBitmapPath$default(bitmapUtils, bitmap, null, compressFormat, 2));
        EditorViewModel.clearProgress(editorViewModel);
        return paths;
    }
}
