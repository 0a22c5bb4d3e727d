/*
 * Supplies one fragment page per menu tab to a ViewPager2. Position 0 always returns the single
 * fragment built in the constructor, which has only the style callback attached. Every other
 * position gets a new fragment filled with that tab's stickers and the same callback.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;


import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import editor.tabs.TextMenuTab;
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder;
import kotlin.Unit;

public final class TextPagerAdapter extends FragmentStateAdapter {
   public final Function1 listener;
   public final List tabs;
   public final TextItemFragment firstPage;

   public TextPagerAdapter(FragmentActivity fragmentActivity, List tabs, Function1<? super TextStyleBuilder, Unit> listener) {
      super(fragmentActivity);
      Intrinsics.checkNotNullParameter(tabs, "tabs");
      this.tabs = tabs;
      this.listener = listener;
      TextItemFragment firstPage = new TextItemFragment();
      firstPage.callbacks = listener;
      this.firstPage = firstPage;
   }

   @Override
   public Fragment createFragment(int position) {
      if (position == 0) {
         return this.firstPage;
      } else {
         TextItemFragment fragment = new TextItemFragment();
         List items = ((TextMenuTab)this.tabs.get(position)).stickers;
         Intrinsics.checkNotNullParameter(items, "value");
         // The items go both into the fragment's field and straight into its Epoxy controller, so
         // the controller holds them from creation.
         fragment.items = items;
         fragment.getEpoxyController().setItems(items);
         fragment.callbacks = this.listener;
         return fragment;
      }
   }

   @Override
   public int getItemCount() {
      // The count follows the tab list, so position 0 still needs a tab entry even though its
      // stickers are never read.
      return this.tabs.size();
   }

   /** The first page, the one the recent styles are shown on. */
   public final TextItemFragment getAllTabFragment() {
      return this.firstPage;
   }
}
