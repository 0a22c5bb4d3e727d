/*
 * Suspend block bound to the editor fragment that ends a blocking phase; it is the counterpart of
 * ShowBlockMessage. It dismisses the loading dialog when the host activity is a BaseToolActivity
 * and then hides the fragment's blockView. invoke creates a fresh instance with the given
 * continuation and runs the body at once, returning Unit. Because the body changes views, it must
 * run on the Android main thread.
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

public final class HideBlockViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveBackgroundMainEditorFragment this$0;

    public HideBlockViewCoroutine(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideBlockViewCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast to CoroutineScope; create ignores it and keeps only the
        // fragment.
        HideBlockViewCoroutine hideBlockViewCoroutine = (HideBlockViewCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        hideBlockViewCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RemoveBackgroundMainEditorFragment fragment = this.this$0;
        // getActivity returns null when the fragment is not attached. instanceof is then false,
        // the dialog step is skipped, and the block view is still hidden.
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof BaseToolActivity) {
            BaseToolActivity baseToolActivity = (BaseToolActivity) activity;
            if (baseToolActivity != null) {
                baseToolActivity.dismissLoadingDialog();
            }
        }
        RemoveBgMainEditorBinding editorBinding = fragment.binding;
        View blockView = editorBinding.blockView;
        // 8 is View.GONE, so the block view is hidden and also takes no layout space.
        blockView.setVisibility(8);
        return Unit.INSTANCE;
    }
}
