/*
 * Binds the filter menu's tab row and filter list, either from an existing root through bind or by
 * first inflating the layout into a parent. inflate attaches the new views to the parent and then
 * binds the parent itself, so getRoot returns that parent, not a separate layout root.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;
import ixvelio.app.remove.R;

/**
 * View binding of layout view_editor_filter_menu.
 */
public final class ViewEditorFilterMenuBinding implements ViewBinding {
  public final View rootView;

  public final TabLayout rvTab;

  public final EpoxyRecyclerView rvFilter;

  public ViewEditorFilterMenuBinding(View rootView, TabLayout rvTab, EpoxyRecyclerView rvFilter) {
    this.rootView = rootView;
    this.rvTab = rvTab;
    this.rvFilter = rvFilter;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * bind searches the parent's children in order. If the parent already holds a view with id
   * rv_tab or rv_filter ahead of the newly added ones, that earlier view is bound instead.
   */
  public static ViewEditorFilterMenuBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The layout's views are added straight into the parent, which serves as the root.
    if (parent == null) {
      // A null parent would leave bind no root to search, so it is rejected before inflating.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_editor_filter_menu, parent);
    return bind(parent);
  }

  public static ViewEditorFilterMenuBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_tab;
      TabLayout rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      EpoxyRecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      return new ViewEditorFilterMenuBinding(rootView, rvTab, rvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
