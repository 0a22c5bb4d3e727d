/*
 * Forwards each tab selection to a ViewPager2 by passing the tab position and the fixed
 * smoothScroll flag to the pager's b call; unselection and reselection are ignored.
 */
package app.tabs;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerTabListener implements TabListener {
    public final ViewPager2 viewPager;
    public final boolean smoothScroll;

    public ViewPagerTabListener(ViewPager2 viewPager, boolean smoothScroll) {
        this.viewPager = viewPager;
        this.smoothScroll = smoothScroll;
    }

    @Override
    public final void onTabUnselected() {
    }

    @Override
    public final void onTabReselected(Tab tab) {
    }

    @Override
    public final void onTabSelected(Tab tab) {
        // The tab must be non-null, as its position is read without a check.
        this.viewPager.b(tab.position, this.smoothScroll);
    }
}
