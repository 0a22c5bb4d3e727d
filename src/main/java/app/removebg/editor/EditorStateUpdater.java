package app.removebg.editor;

/**
 * Writes a new save count into the editor state, with every other field kept.
 */
public final class EditorStateUpdater extends nk.i_2 implements uk.n_2 {
    public Object L$0;
    public final EditorViewModel this$0;

    public EditorStateUpdater(EditorViewModel editorViewModel, lk.f_2 continuation) {
        super(2, continuation);
        this.this$0 = editorViewModel;
    }

    @Override
    public final lk.f_2 create(Object obj, lk.f_2 continuation) {
        EditorStateUpdater editorStateUpdater = new EditorStateUpdater(this.this$0, continuation);
        editorStateUpdater.L$0 = obj;
        return editorStateUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EditorStateUpdater editorStateUpdater = (EditorStateUpdater) create((Integer) obj, (lk.f_2) obj2);
        hk.a0_2 unit = hk.a0_2.a;
        editorStateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        aa.f_2.l(obj);
        Integer num = (Integer) this.L$0;
        on.c2_2 stateFlow = this.this$0.editorState;
        // Retry until the compare-and-set of the new save count succeeds
        while (true) {
            Object value = stateFlow.getValue();
            // The mask 255 keeps fields 1 to 8 from the old value. Only availableSaveCount, bit
            // 256, takes num.
            if (stateFlow.i(value, MainEditorUiModel.copy$default((MainEditorUiModel) value, null, null, null, null, null, null, null, false, num, 255))) {
                return hk.a0_2.a;
            }
        }
    }
}
