/*
 * Coroutine body that maps an item-grid position to its category and selects that category in the
 * category strip. It takes the item at position from the fragment's item controller and searches
 * the category list for the first category whose id passes the check against the item's category.
 * If that category is not already selected, it selects it and scrolls the category recycler to it.
 * Positions outside the item list, including -1, and items with no matching category leave the
 * selection unchanged.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import hk.a0_2;
import hk.p_2;

import java.util.Iterator;

import ln.d0_2;

import model.GraphicCategory;
import model.GraphicItem;

public final class ScrollToSelectedCategory extends nk.i_2 implements uk.n_2 {
    public final int position;
    public final BaseGraphicFragment controller;

    public ScrollToSelectedCategory(int position, BaseGraphicFragment fragment, lk.f_2 continuation) {
        super(2, continuation);
        this.position = position;
        this.controller = fragment;
    }

    @Override
    public final lk.f_2 create(Object obj, lk.f_2 continuation) {
        // Each run gets a fresh instance carrying the same position and fragment.
        return new ScrollToSelectedCategory(this.position, this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollToSelectedCategory) create((d0_2) obj, (lk.f_2) obj2)).invokeSuspend(a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        mk.a_2 coroutineSuspended = mk.a_2.COROUTINE_SUSPENDED;
        aa.f_2.l(obj);
        a0_2 unit = a0_2.a;
        int i = this.position;
        // Bounds check: with 3 items, position 5 or -1 returns without touching the selection.
        if (i >= 0) {
            BaseGraphicFragment fragment = this.controller;
            if (i < fragment.getItemController().getItems().size()) {
                Iterator it = fragment.getCategoryController().getItems().iterator();
                int categoryIndex = 0;
                while (true) {
                    if (!it.hasNext()) {
                        // No matching category yields -1, which the next step turns into no
                        // selection change.
                        categoryIndex = -1;
                        break;
                    } else if (p_2.a(((GraphicCategory) it.next()).getId(), ((GraphicItem) fragment.getItemController().getItems().get(i)).getCategory())) {
                        break;
                    } else {
                        categoryIndex++;
                    }
                }
                Number boxedIndex = Integer.valueOf(categoryIndex);
                // A negative index becomes null, skipping selection; for example, items [a in X, b
                // in Y], categories [X, Y] and position 1 give index 1.
                Number value = boxedIndex.intValue() >= 0 ? boxedIndex : null;
                if (value != null) {
                    int intValue = value.intValue();
                    GraphicCategory category = (GraphicCategory) fragment.getCategoryController().getItems().get(intValue);
                    // Already selected means no action, so repeated runs for items in one category
                    // do not re-scroll the strip.
                    if (!p_2.a(fragment.getCategoryController().getSelectedItem(), category)) {
                        fragment.getCategoryController().setSelectedItem(category);
                        fragment.getCategoryRecycler().scrollToPosition(intValue);
                    }
                }
                return unit;
            }
        }
        return unit;
    }
}
