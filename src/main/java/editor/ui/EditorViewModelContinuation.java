/*
 * Holds the suspended state of EditorViewModel.loadStickers between suspension points. On resume
 * it stores the result, marks itself as resumed by setting the sign bit of label, and calls
 * loadStickers again with itself.
 */
package editor.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EditorViewModelContinuation extends ContinuationImpl {
    public EditorViewModel viewModel;
    public Object result;
    public int label;
    public final EditorViewModel this$0;

    public EditorViewModelContinuation(EditorViewModel editorViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = editorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadStickers(this);
    }
}
