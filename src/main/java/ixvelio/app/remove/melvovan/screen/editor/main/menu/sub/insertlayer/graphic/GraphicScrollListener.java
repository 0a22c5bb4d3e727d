/*
 * Keeps the category strip in step with the item grid while the user scrolls. When scrolling
 * settles it sets the fragment's scrollPending flag, and while that flag is set, scroll callbacks
 * pick a fully visible grid item. When that item changes, a new ScrollToSelectedCategory task is
 * started for its position and stored in the fragment's binding field, replacing the previous one.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hk.p_2;

import ln.q1_2;

public final class GraphicScrollListener extends RecyclerView.OnScrollListener {

    public final BaseGraphicFragment controller;
    public int lastPosition;

    public GraphicScrollListener(BaseGraphicFragment controller) {
        this.controller = controller;
        // -1 means no position handled yet; a grid with nothing fully visible also reports -1, and
        // that case then starts no task.
        this.lastPosition = -1;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        p_2.h(recyclerView, "recyclerView");
        // 0 is SCROLL_STATE_IDLE, so the flag is set once a scroll comes to rest.
        if (newState == 0) {
            controller.scrollPending = true;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        p_2.h(recyclerView, "recyclerView");
        BaseGraphicFragment controller = this.controller;
        if (controller.scrollPending) {
            RecyclerView.LayoutManager layoutManager = controller.getItemRecycler().getLayoutManager();
            GridLayoutManager gridLayoutManager = null;
            // Only a grid layout manager is handled; any other manager makes the callback do
            // nothing.
            if (layoutManager instanceof GridLayoutManager) {
                gridLayoutManager = (GridLayoutManager) layoutManager;
            }
            if (gridLayoutManager != null) {
                // Scrolling down follows the last fully visible item, scrolling up the first one.
                int position;
                if (dy > 0) {
                    position = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                } else {
                    position = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                }
                // An unchanged position starts no new task, so scrolling within one row does not
                // launch work on every callback.
                if (this.lastPosition != position) {
                    this.lastPosition = position;
                    q1_2 job = controller.binding;
                    if (job != null) {
                        job.a(null);
                    }
                    // The new task is kept on the fragment so the next position change can replace
                    // it.
                    controller.binding = ej.i_2.q0(e3.b_2.F(controller), null, 0, new ScrollToSelectedCategory(position, controller, null), 3);
                }
            }
        }
    }
}
