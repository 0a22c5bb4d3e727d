package app.removebg.editor;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.EditorBinding;
import app.lanrevan.BaseToolActivity;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

/**
 * Coroutine body that shows the loading title and the block view, and hides the retry button.
 */
public final class ShowBlockMessage extends nk.i_2 implements uk.n_2 {
    public final Integer $messageResId;
    public final RemoveBackgroundMainEditorFragment this$0;

    public ShowBlockMessage(Integer messageResId, RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, lk.f_2 continuation) {
        super(2, continuation);
        this.$messageResId = messageResId;
        this.this$0 = removeBackgroundMainEditorFragment;
    }

    @Override
    public final lk.f_2 create(Object obj, lk.f_2 continuation) {
        return new ShowBlockMessage(this.$messageResId, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowBlockMessage showBlockMessage = (ShowBlockMessage) create((ln.d0_2) obj, (lk.f_2) obj2);
        hk.a0_2 unit = hk.a0_2.a;
        showBlockMessage.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        aa.f_2.l(obj);
        Integer num = this.$messageResId;
        // A null resource id or a null lookup both end up as an empty title, so
        // showLoadingWithTitle never gets null.
        String string = num != null ? this.this$0.getString(num.intValue()) : null;
        if (string == null) {
            string = "";
        }
        FragmentActivity activity = this.this$0.getActivity();
        // Only a BaseToolActivity can show the loading dialog. In any other host this step is
        // skipped, but the block view is still shown.
        if (activity instanceof BaseToolActivity) {
            BaseToolActivity baseToolActivity = (BaseToolActivity) activity;
            if (baseToolActivity != null) {
                baseToolActivity.showLoadingWithTitle(string);
            }
        }
        EditorBinding editorBinding = this.this$0.binding;
        View blockView = editorBinding.blockView;
        // The block view is shown and the retry button is hidden together, so a retry cannot be
        // tapped while work is in progress.
        blockView.setVisibility(0);
        EditorBinding editorBinding2 = this.this$0.binding;
        View btnRetry = editorBinding2.btnRetry;
        btnRetry.setVisibility(8);
        return hk.a0_2.a;
    }
}
