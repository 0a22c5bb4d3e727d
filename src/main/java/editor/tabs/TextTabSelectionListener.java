/*
 * Calls h_2.W with 1 on the selected tab and with 0 on the unselected one; reselection does
 * nothing.
 */
package editor.tabs;

import com.google.android.material.tabs.TabLayout.Tab;
import com.google.android.material.tabs.TabLayout;

import com.facebook.appevents.h_2;

public final class TextTabSelectionListener implements TabLayout.OnTabSelectedListener {
   @Override
   public final void onTabReselected(Tab tab) {
   }

   @Override
   public final void onTabUnselected(Tab tab) {
      h_2.W(tab, 0);
   }

   @Override
   public final void onTabSelected(Tab tab) {
      // A null selected tab is skipped.
      if (tab != null) {
         h_2.W(tab, 1);
      }

   }
}
