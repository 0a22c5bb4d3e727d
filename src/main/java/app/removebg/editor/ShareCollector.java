/*
 * For each non-null string it receives, reads shareUri from the editor view model's EditorState2.
 * When shareUri is present, it passes a ToCropDirections built from that URI and the string to `m`
 * on the object that `com.bumptech.glide.f_2.O` returns for the fragment, then resets the main
 * view model's shareState to null.
 */
package app.removebg.editor;

import app.removal.jobs.EditorState2;
import on.c2_2;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class ShareCollector extends nk.i_2 implements uk.n_2 {


    public Object input;

    public final RemoveBackgroundMainEditorFragment fragment;

    public ShareCollector(RemoveBackgroundMainEditorFragment fragment, lk.f_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final lk.f_2 create(Object value, lk.f_2 completion) {
        ShareCollector collector = new
                ShareCollector(
                this.fragment,
                completion
        );
        collector.input = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ShareCollector) create((String) value, (lk.f_2) continuation)).invokeSuspend(hk.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        mk.a_2 coroutineSuspended = mk.a_2.COROUTINE_SUSPENDED;
        aa.f_2.l(result);
        String shareValue = (String) input;
        hk.a0_2 unit = hk.a0_2.a;
        if (shareValue != null) {
            int flag = RemoveBackgroundMainEditorFragment.DEFAULT_FLAG;
            RemoveBackgroundMainEditorFragment fragment = this.fragment;
            String str = ((EditorState2) fragment.getEditorViewModel().editorState.getValue()).shareUri;
            // With no shareUri the method returns before the reset below, so shareState is left
            // unchanged.
            if (str == null) {
                return unit;
            }
            com.bumptech.glide.f_2.O(fragment).m(new ToCropDirections(str, shareValue));

            // The reset runs only after the call above; no try surrounds that call, so if it
            // throws, shareState keeps its value.
            c2_2 stateFlow$iv = fragment.getMainViewModel().shareState;
            while (true) {
                Object value$iv = stateFlow$iv.getValue();
                if (stateFlow$iv.i(value$iv, null)) {
                    break;
                }
            }

        }
        return unit;
    }
}
