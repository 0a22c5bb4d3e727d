/*
 * A one-shot layout callback: the view it is registered on can differ from the mini map it hides.
 */
package app.lazyview;

import android.view.View;

import ixvelio.app.remove.customview.MiniMapImageView;

/* Hides the mini map after the next layout pass of the observed view, then unregisters itself. */
public final class MiniMapLayoutListener implements View.OnLayoutChangeListener {
    public final int type;
    public final MiniMapImageView view;

    public MiniMapLayoutListener(MiniMapImageView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Every type does the same thing; the listener unregisters first, so a later layout pass
        // cannot rerun it, and visibility 8 is View.GONE.
        switch (type) {
            default: {
                v.removeOnLayoutChangeListener(this);
                this.view.setVisibility(8);
                return;
            }
            case 0: {
                v.removeOnLayoutChangeListener(this);
                this.view.setVisibility(8);
                return;
            }
        }
    }
}
