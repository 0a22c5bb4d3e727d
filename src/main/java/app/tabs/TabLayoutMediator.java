/*
 * Rebuilds a TabLayout's tabs from the adapter's item count and keeps the selected tab in line
 * with the ViewPager2 page. populateTabs first calls the layout's l(), then, when adapter is set,
 * adds one tab per item, each labelled by the TextMenuView held by the dispatcher. adapter must be
 * assigned before populateTabs runs, or no tabs are added.
 */
package app.tabs;

import androidx.recyclerview.widget.c1_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.dispatch.CallbackDispatcher;

import ixvelio.app.remove.screen.photoeditor.text.TextMenuView;

public final class TabLayoutMediator {
    public c1_2 adapter;
    public boolean attached;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final CallbackDispatcher dispatcher;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager2, CallbackDispatcher dispatcher) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
        this.dispatcher = dispatcher;
    }

    public final void populateTabs() {
        TabLayout tabLayout = this.tabLayout;
        tabLayout.l();
        c1_2 adapter = this.adapter;
        if (adapter != null) {
            int count = adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                Tab tab = tabLayout.j();
                // dispatcher.target must be a TextMenuView; it configures each tab from its index.
                TextMenuView.configureTab((TextMenuView) this.dispatcher.target, tab, i);
                tabLayout.c(tab, false);
            }

            if (count > 0) {
                int lastItem = tabLayout.getTabCount() - 1;
                // Clamps the pager position to the last tab: page 5 with 3 tabs selects index 2,
                // and nothing is reselected when that index is already selected.
                int currItem = Math.min(viewPager.getCurrentItem(), lastItem);
                if (currItem != tabLayout.getSelectedTabPosition()) {
                    tabLayout.m(tabLayout.i(currItem), true);
                }
            }
        }
    }
}
