/*
 * Combines an item touch listener and a scroll listener, and must be registered on a RecyclerView
 * as both. onInterceptTouchEvent records where the tracked pointer went down and how far it has
 * moved; onScrollStateChanged reads that movement when a drag begins and can stop the scroll. The
 * listener never intercepts, so touches reach the children as usual.
 */
package app.util;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerTouchListener extends RecyclerView.OnScrollListener implements RecyclerView.OnItemTouchListener {
    public int scrollState;
    public int activePointerId;
    public int lastTouchX;
    public int lastTouchY;
    public int deltaX;
    public int deltaY;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        int previousState = this.scrollState;
        this.scrollState = newState;
        // Only the change from idle (0) to dragging (1) is checked, so a drag that starts from
        // settling keeps going.
        if (previousState == 0 && newState == 1) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                boolean canScrollHorizontally = layoutManager.canScrollHorizontally();
                boolean canScrollVertically = layoutManager.canScrollVertically();
                // Stop the scroll when the drag runs mostly across the layout's scroll axis.
                if ((canScrollHorizontally == canScrollVertically || !canScrollHorizontally || Math.abs(this.deltaY) <= Math.abs(this.deltaX)) && (!canScrollVertically || Math.abs(this.deltaX) <= Math.abs(this.deltaY))) {
                    return;
                }
                // A layout that scrolls vertically stops when |deltaX| > |deltaY|; for example, a
                // vertical list with deltaX 30 and deltaY 5 stops. A horizontal-only layout stops
                // when |deltaY| > |deltaX|. Equal magnitudes never stop.
                recyclerView.stopScroll();
            }
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        int actionMasked = e.getActionMasked();
        // Masked actions: 0 is DOWN, 2 is MOVE and 5 is POINTER_DOWN. UP and the other actions are
        // ignored, and only MOVE updates the deltas.
        if (actionMasked != 0) {
            if (actionMasked != 2) {
                if (actionMasked == 5) {
                    // A second finger going down becomes the tracked pointer, and its position
                    // becomes the new origin.
                    int actionIndex = e.getActionIndex();
                    this.activePointerId = e.getPointerId(actionIndex);
                    // Adding 0.5 before the int cast rounds non-negative coordinates to the
                    // nearest pixel, so 10.6 becomes 11.
                    this.lastTouchX = (int) (e.getX(actionIndex) + 0.5f);
                    this.lastTouchY = (int) (e.getY(actionIndex) + 0.5f);
                }
            } else {
                int findPointerIndex = e.findPointerIndex(this.activePointerId);
                // The deltas freeze once dragging (state 1) begins, so the scroll listener sees
                // the movement that started the drag. They are measured from the down point, since
                // the last touch position is not updated on MOVE. An index of -1 means the tracked
                // pointer is gone.
                if (findPointerIndex >= 0 && this.scrollState != 1) {
                    int x = (int) (e.getX(findPointerIndex) + 0.5f);
                    int y = (int) (e.getY(findPointerIndex) + 0.5f);
                    this.deltaX = x - this.lastTouchX;
                    this.deltaY = y - this.lastTouchY;
                }
            }
        } else {
            this.activePointerId = e.getPointerId(0);
            this.lastTouchX = (int) (e.getX() + 0.5f);
            this.lastTouchY = (int) (e.getY() + 0.5f);
        }
        // Returning false leaves every event to RecyclerView and its children.
        return false;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * RecyclerView calls this only after an intercept returns true, which never happens here.
     */
    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
    }
}
