package app.lanrivel;

import android.content.Context;

/**
 * Runs as a two-argument coroutine body that sets up the editor's pending edit with the view
 * model's context.
 */
public final class EditorStateInitializer extends nk.i_2 implements uk.n_2 {
    public final EditorViewModel editor;

    public EditorStateInitializer(EditorViewModel editor, lk.f_2 completion) {
        super(2, completion);
        this.editor = editor;
    }

    @Override
    public final lk.f_2 create(Object value, lk.f_2 completion) {
        return new EditorStateInitializer(editor, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each invocation builds a fresh instance bound to the new completion and runs it once to
        // the end.
        EditorStateInitializer initializer = (EditorStateInitializer) create((ln.d0_2) o, (lk.f_2) o1);
        hk.a0_2 unit = hk.a0_2.a;
        initializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        mk.a_2 suspended = mk.a_2.COROUTINE_SUSPENDED;
        // This rethrows if the resumed value carries a failure, so a failed resume never replaces
        // pendingEdit.
        aa.f_2.l(o);
        EditorViewModel viewModel = editor;
        Context context = viewModel.context2;
        // The coroutine never suspends, so pendingEdit is replaced each time it runs.
        viewModel.pendingEdit = new TextClassifier(context);
        return hk.a0_2.a;
    }
}
