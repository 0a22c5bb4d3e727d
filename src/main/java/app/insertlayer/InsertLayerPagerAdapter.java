/*
 * Supplies ViewPager2 pages from a list of InsertLayerTab values. The page count is the list size,
 * and each position becomes a new fragment chosen by that tab's enum ordinal. The adapter can be
 * hosted by an activity or by a fragment, and the activity form rejects a null list at once.
 * setUsePro stores a flag on the adapter.
 */
package app.insertlayer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.NoWhenBranchMatchedException;

import melvovan.insertlayer.CollectionFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryFragment;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicInsertFragment;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockFragment;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerTab;

import ui.lifecycle.BaseFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class InsertLayerPagerAdapter extends FragmentStateAdapter {

    /**
     * Kept as passed in. createFragment casts each entry to InsertLayerTab, so an element of any
     * other type fails there with ClassCastException.
     */
    public final List tabs;

    public InsertLayerPagerAdapter(FragmentActivity fragmentActivity, List list) {
        super(fragmentActivity);

        Intrinsics.checkNotNullParameter(list, "tabs");

        this.tabs = list;
    }

    /** Pages hosted by a fragment (the insert-layer sheet), which owns their lifecycle. */
    public InsertLayerPagerAdapter(Fragment fragment, List list) {
        super(fragment);
        this.tabs = list;
    }

    /** Whether pro items are usable; kept for the pages created from now on. */
    public boolean usePro;

    public final void setUsePro(boolean usePro) {
        this.usePro = usePro;
    }

    @Override
    public int getItemCount() {
        return this.tabs.size();
    }

    @Override
    public Fragment createFragment(int i) {

        BaseFragment expensiveFragment;


        // The choice goes by ordinal, so reordering the InsertLayerTab constants changes which
        // fragment a tab gets, and any ordinal above 3 throws NoWhenBranchMatchedException. Each
        // call builds a fresh fragment, as FragmentStateAdapter expects.
        switch (((InsertLayerTab) this.tabs.get(i)).ordinal()) {
            case 0:
                expensiveFragment = new GalleryFragment();
                break;
            case 1:
                expensiveFragment = new GraphicInsertFragment();
                break;
            case 2:
                expensiveFragment = new StockFragment();
                break;
            case 3:
                expensiveFragment = new CollectionFragment();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return expensiveFragment;
    }
}
