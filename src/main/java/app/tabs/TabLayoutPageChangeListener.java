/*
 * Mirrors ViewPager2 page callbacks onto a TabLayout held through a weak reference, so this
 * listener does not keep the layout alive, and each callback does nothing once the layout is gone.
 * a records the new scroll state together with the previous one, and b and c use that pair to
 * choose the flags they pass to the layout.
 */
package app.tabs;

import androidx.viewpager2.widget.i_2;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageChangeListener extends i_2 {
    public final WeakReference layoutRef;
    public int scrollState;
    public int previousScrollState;

    public TabLayoutPageChangeListener(TabLayout tabLayout) {
        this.layoutRef = new WeakReference<>(tabLayout);
        this.scrollState = 0;
        this.previousScrollState = 0;
    }

    // Page scroll state changed.
    @Override
    public final void a(int state) {
        // The previous state is kept because b and c decide from the transition, not just the
        // current state.
        this.previousScrollState = this.scrollState;
        this.scrollState = state;
        TabLayout tabLayout = (TabLayout) this.layoutRef.get();
        if (tabLayout != null) {
            tabLayout.U = this.scrollState;
        }
    }

    // Page scrolled.
    @Override
    public final void b(int position, float positionOffset, int positionOffsetPixels) {
        TabLayout tabLayout = (TabLayout) this.layoutRef.get();
        if (tabLayout != null) {
            int scrollState = this.scrollState;
            // For states other than 2 both flags are true; for state 2 the first is true only
            // after state 1 and the second is false only after state 0, so 2 after 0 gives false,
            // false.
            tabLayout.o(position, positionOffset, scrollState != 2 || this.previousScrollState == 1,
                    scrollState != 2 || this.previousScrollState != 0, false);
        }
    }

    // Page selected.
    @Override
    public final void c(int position) {
        TabLayout tabLayout = (TabLayout) this.layoutRef.get();
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
            int scrollState = this.scrollState;
            // Smooth only at state 0 or at state 2 reached directly from 0; a position at or
            // beyond the tab count is ignored.
            boolean smoothScroll = scrollState == 0 || scrollState == 2 && this.previousScrollState == 0;
            tabLayout.m(tabLayout.i(position), smoothScroll);
        }
    }
}
