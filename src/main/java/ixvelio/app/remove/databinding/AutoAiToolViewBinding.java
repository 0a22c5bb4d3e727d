/*
 * Binds the auto AI tool panel's views: a tab row, the found-objects count and select-all texts, a
 * divider, a loading bar, the object list, and an empty state with its message. The layout's root
 * is a merge, so inflate adds its views straight into a parent the caller supplies, and bind then
 * treats that parent as the root. bind checks eight ids in order and throws naming the first
 * missing one.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import ixvelio.app.remove.R;

/**
 * View binding of layout auto_ai_tool_view (a merge layout: its views are children of parent).
 */
public final class AutoAiToolViewBinding implements ViewBinding {
  /**
   * The parent the merge was inflated into, not a view of the layout itself; it may hold other
   * children as well.
   */
  public final ViewGroup rootView;

  public final TabLayout tabLayout;

  public final TextView numberObjectFound;

  public final TextView selectAll;

  public final View divider;

  public final ProgressBar loading;

  public final RecyclerView rcvObjects;

  public final LinearLayout vNoObjects;

  public final TextView emptyMessage;

  public AutoAiToolViewBinding(ViewGroup rootView, TabLayout tabLayout, TextView numberObjectFound, TextView selectAll, View divider, ProgressBar loading, RecyclerView rcvObjects, LinearLayout vNoObjects, TextView emptyMessage) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.numberObjectFound = numberObjectFound;
    this.selectAll = selectAll;
    this.divider = divider;
    this.loading = loading;
    this.rcvObjects = rcvObjects;
    this.vNoObjects = vNoObjects;
    this.emptyMessage = emptyMessage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a two-argument form exists, since a merge layout cannot be inflated without a parent to
   * receive its views.
   */
  public static AutoAiToolViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      // Thrown before inflating, so a null parent leaves nothing added.
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, which a merge layout requires.
    inflater.inflate(R.layout.auto_ai_tool_view, parent);
    // The lookups search all of parent's descendants, including any children it had before this
    // inflate.
    return bind(parent);
  }

  public static AutoAiToolViewBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.number_object_found;
      TextView numberObjectFound = ViewBindings.findChildViewById(rootView, id);
      if (numberObjectFound == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rcv_objects;
      RecyclerView rcvObjects = ViewBindings.findChildViewById(rootView, id);
      if (rcvObjects == null) {
        break missingId;
      }

      id = R.id.v_no_objects;
      LinearLayout vNoObjects = ViewBindings.findChildViewById(rootView, id);
      if (vNoObjects == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      // The cast holds after inflate because parent is a ViewGroup. A direct bind call with any
      // other kind of view fails with a ClassCastException here.
      return new AutoAiToolViewBinding((ViewGroup) rootView, tabLayout, numberObjectFound, selectAll, divider, loading, rcvObjects, vNoObjects, emptyMessage);
    }
    // id is the first of the eight ids that was not found below rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
