/*
 * Suspend block that takes an Integer and stores it as availableSaveCount in the view model's
 * editor state, leaving every other field as it was. create binds the incoming value to L$0, and
 * invoke builds a fresh instance for each call and runs its body once, returning Unit.
 */
package app.removebg.editor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EditorStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final EditorViewModel this$0;

    public EditorStateUpdater(EditorViewModel editorViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = editorViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EditorStateUpdater editorStateUpdater = new EditorStateUpdater(this.this$0, continuation);
        editorStateUpdater.L$0 = obj;
        return editorStateUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Integer, so a value of any other non-null type fails here
        // with ClassCastException; null passes through.
        EditorStateUpdater editorStateUpdater = (EditorStateUpdater) create((Integer) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        editorStateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Integer num = (Integer) this.L$0;
        MutableStateFlow stateFlow = this.this$0.editorState;
        // Retry until the compare-and-set of the new save count succeeds
        while (true) {
            Object value = stateFlow.getValue();
            // Mask 255 sets bits 1 through 128, so copy$default keeps the first eight fields from
            // the value just read and takes num, which may be null, only for availableSaveCount.
            // compareAndSet fails if another writer replaced the state after getValue.
            if (stateFlow.compareAndSet(value, MainEditorUiModel.copy$default((MainEditorUiModel) value, null, null, null, null, null, null, null, false, num, 255))) {
                return Unit.INSTANCE;
            }
        }
    }
}
