package app.insertlayer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.z_2;

import melvovan.insertlayer.CollectionFragment;

import hk.p_2;

import java.util.List;

import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryFragment;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicInsertFragment;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockFragment;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerTab;

import ui.lifecycle.BaseFragment;

/**
 * One page per entry in tabs, in list order. The fragment type comes from each tab's enum ordinal.
 */
public final class InsertLayerPagerAdapter extends androidx.viewpager2.adapter.f_2 {

    public final List tabs;

    public InsertLayerPagerAdapter(FragmentActivity fragmentActivity, List list) {
        super(fragmentActivity);

        p_2.h(list, "tabs");

        // The list reference is kept, not copied, so later changes to it alter getItemCount.
        this.tabs = list;
    }

    @Override
    public int getItemCount() {
        return this.tabs.size();
    }

    @Override
    public Fragment c(int i) {

        BaseFragment expensiveFragment;


        // This mapping depends on the declaration order of InsertLayerTab. An ordinal outside 0..3
        // throws.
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
                throw new z_2(15);
        }

        return expensiveFragment;
    }
}
