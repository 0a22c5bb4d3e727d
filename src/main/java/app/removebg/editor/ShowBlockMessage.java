/*
 * Suspend block bound to the editor fragment that starts a blocking phase; it is the counterpart
 * of HideBlockViewCoroutine. It resolves an optional string resource and shows it as the title of
 * the host activity's loading dialog, then makes blockView visible and hides btnRetry. invoke
 * creates a fresh instance and runs the body at once, returning Unit. Because the body changes
 * views, it must run on the Android main thread.
 */
package app.removebg.editor;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.RemoveBgMainEditorBinding;
import app.lanrevan.BaseToolActivity;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowBlockMessage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Integer $messageResId;
    public final RemoveBackgroundMainEditorFragment this$0;

    public ShowBlockMessage(Integer messageResId, RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.$messageResId = messageResId;
        this.this$0 = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowBlockMessage(this.$messageResId, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowBlockMessage showBlockMessage = (ShowBlockMessage) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showBlockMessage.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Integer num = this.$messageResId;
        // A null messageResId gives an empty title; the dialog is still shown. Fragment.getString
        // needs an attached context and throws IllegalStateException when the fragment is
        // detached.
        String string = num != null ? this.this$0.getString(num.intValue()) : null;
        if (string == null) {
            string = "";
        }
        FragmentActivity activity = this.this$0.getActivity();
        // If there is no attached activity, or the activity is not a BaseToolActivity, no dialog
        // appears, but the block view below is still shown.
        if (activity instanceof BaseToolActivity) {
            BaseToolActivity baseToolActivity = (BaseToolActivity) activity;
            if (baseToolActivity != null) {
                baseToolActivity.showLoadingWithTitle(string);
            }
        }
        RemoveBgMainEditorBinding editorBinding = this.this$0.binding;
        View blockView = editorBinding.blockView;
        // 0 is View.VISIBLE. The 8 below is View.GONE, so the retry button is also removed from
        // layout while the block is up.
        blockView.setVisibility(0);
        RemoveBgMainEditorBinding editorBinding2 = this.this$0.binding;
        View btnRetry = editorBinding2.btnRetry;
        btnRetry.setVisibility(8);
        return Unit.INSTANCE;
    }
}
