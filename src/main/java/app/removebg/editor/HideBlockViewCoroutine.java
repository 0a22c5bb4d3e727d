package app.removebg.editor;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.EditorBinding;
import app.lanrevan.BaseToolActivity;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

/**
 * Coroutine body that undoes ShowBlockMessage: it dismisses the loading dialog and hides the block
 * view.
 */
public final class HideBlockViewCoroutine extends nk.i_2 implements uk.n_2 {
    public final RemoveBackgroundMainEditorFragment this$0;

    public HideBlockViewCoroutine(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, lk.f_2 continuation) {
        super(2, continuation);
        this.this$0 = removeBackgroundMainEditorFragment;
    }

    @Override
    public final lk.f_2 create(Object obj, lk.f_2 continuation) {
        return new HideBlockViewCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HideBlockViewCoroutine hideBlockViewCoroutine = (HideBlockViewCoroutine) create((ln.d0_2) obj, (lk.f_2) obj2);
        hk.a0_2 unit = hk.a0_2.a;
        hideBlockViewCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        aa.f_2.l(obj);
        RemoveBackgroundMainEditorFragment fragment = this.this$0;
        FragmentActivity activity = fragment.getActivity();
        // In a host that is not a BaseToolActivity no dialog is dismissed, but the block view is
        // still hidden.
        if (activity instanceof BaseToolActivity) {
            BaseToolActivity baseToolActivity = (BaseToolActivity) activity;
            if (baseToolActivity != null) {
                baseToolActivity.dismissLoadingDialog();
            }
        }
        EditorBinding editorBinding = fragment.binding;
        View blockView = editorBinding.blockView;
        // The retry button is left as it is, so its visibility from earlier steps is kept.
        blockView.setVisibility(8);
        return hk.a0_2.a;
    }
}
