/*
 * Holds the suspended state of EditorActivity.resolveSavedUri, so that when the coroutine resumes,
 * that method is entered again with this same object.
 */
package editor.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ixvelio.app.remove.screen.photoeditor.EditorActivity;

public final class EditorActivityContinuation extends ContinuationImpl {
    public EditorActivity activity;
    public Object result;
    public int label;
    public final EditorActivity this$0;

    public EditorActivityContinuation(EditorActivity editorActivity, Continuation continuation) {
        super(continuation);
        this.this$0 = editorActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit follows the Kotlin coroutine convention for marking a continuation
        // as resumed rather than passed in by a fresh caller.
        this.label |= Integer.MIN_VALUE;
        return EditorActivity.resolveSavedUri(this.this$0, this);
    }
}
