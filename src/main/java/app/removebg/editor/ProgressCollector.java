package app.removebg.editor;

import app.uistate.ProgressLoadingState;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

/**
 * Collects progress states and shows or hides the blocking message view.
 */
public final class ProgressCollector extends nk.i_2 implements uk.n_2 {


    public Object input;

    public final ln.d0_2 scope;
    public final RemoveBackgroundMainEditorFragment fragment;

    public ProgressCollector(ln.d0_2 scope, RemoveBackgroundMainEditorFragment fragment, lk.f_2 completion) {
        super(2, completion);
        this.scope = scope;
        this.fragment = fragment;
    }

    @Override
    public final lk.f_2 create(Object value, lk.f_2 completion) {
        ProgressCollector collector = new ProgressCollector(
                this.scope,
                this.fragment,
                completion
        );
        collector.input = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ProgressCollector collector = (ProgressCollector) create((ProgressLoadingState) value, (lk.f_2) continuation);
        hk.a0_2 unit = hk.a0_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        mk.a_2 coroutineSuspended = mk.a_2.COROUTINE_SUSPENDED;
        aa.f_2.l(result);
        ProgressLoadingState progressLoadingState = (ProgressLoadingState) input;
        RemoveBackgroundMainEditorFragment fragment = this.fragment;

        Object unit = null;
        // A non-null state shows the message; a messageRes of 0 means no message text and is
        // passed as null.
        if (progressLoadingState != null) {
            int messageRes = progressLoadingState.messageRes;
            Integer num = messageRes != 0 ? Integer.valueOf(messageRes) : null;
            int flag = RemoveBackgroundMainEditorFragment.DEFAULT_FLAG;
            androidx.lifecycle.a0_2 viewLifecycleOwner = fragment.getViewLifecycleOwner();
            hk.p_2.g(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            // Launched in the view lifecycle scope, so the work is cancelled when the view is
            // destroyed.
            e3.b_2.F(viewLifecycleOwner).b(
                    new ShowBlockMessage(
                            num,
                            fragment,
                            null
                    )
            );
            unit = hk.a0_2.a;
        }
        // Reached only when the state is null, so a null state hides the blocking view.
        if (unit == null) {
            int flag = RemoveBackgroundMainEditorFragment.DEFAULT_FLAG;
            androidx.lifecycle.a0_2 viewLifecycleOwner2 = fragment.getViewLifecycleOwner();
            hk.p_2.g(viewLifecycleOwner2, "getViewLifecycleOwner(...)");
            e3.b_2.F(viewLifecycleOwner2).b(
                    new HideBlockViewCoroutine(
                            fragment,
                            null
                    )
            );
        }

        return hk.a0_2.a;
    }
}
