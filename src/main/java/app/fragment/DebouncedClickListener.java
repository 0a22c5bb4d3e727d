/*
 * Click listener that runs action with the clicked view, then blocks further clicks on that view
 * for delayMillis.
 */
package app.fragment;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;


import kotlin.jvm.functions.Function1;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function1 action;
    public final long delayMillis;

    public DebouncedClickListener(Function1 action, long delayMillis) {
        this.action = action;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onClick(View view) {
        Function1 action = this.action;
        Intrinsics.checkNotNullParameter(action, "$action");
        // The view stays unclickable until the delayed task runs
        view.setClickable(false);
        // Clickability is already off when the action runs, so taps arriving during it do not
        // start it again.
        action.invoke(view);
        // Re-enabling is posted to the view's message queue, so it runs on the UI thread
        // delayMillis later.
        view.postDelayed(() -> view.setClickable(true), this.delayMillis);
    }
}
