/*
 * Holds the sticker menu's views under a root: a divider, a tab list and a pager for sticker
 * pages, all passed to the constructor. getRoot returns that root.
 */
package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * View binding of view_editor_stickers_menu.
 */
public final class ViewEditorStickersMenuBinding implements ViewBinding {
  public final View root;

  public final View divider;

  public final EpoxyRecyclerView rvTab;

  public final ViewPager2 stickerViewpager;

  public ViewEditorStickersMenuBinding(View root, View divider, EpoxyRecyclerView rvTab, ViewPager2 stickerViewpager, int variant) {
    this.root = root;
    this.divider = divider;
    this.rvTab = rvTab;
    this.stickerViewpager = stickerViewpager;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
