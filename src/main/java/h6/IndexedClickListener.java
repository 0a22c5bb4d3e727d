package h6;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * R8's shared click listener: a view click runs the action. kind tells the call sites apart; all
 * of them (10: the snack message's close button) just invoke the action.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Function0 action;
    public final int kind;

    public IndexedClickListener(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        action.invoke();
    }
}
