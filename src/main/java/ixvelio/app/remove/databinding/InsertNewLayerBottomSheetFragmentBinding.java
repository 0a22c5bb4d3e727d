/*
 * Gives typed access to eleven child views of the insert_new_layer_bottom_sheet_fragment layout,
 * among them done, expand, back and close controls, a progress bar, a tab recycler, a ViewPager2
 * and two titles. Callers either use inflate, which builds the tree unattached, optionally adds it
 * to the given parent and then binds, or call bind on a root they already hold. bind resolves
 * every child by id in field order and throws at the first one missing, naming it. All eleven are
 * required, so the layout cannot drop any of them.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;

/**
 * View binding of layout insert_new_layer_bottom_sheet_fragment.
 */
public final class InsertNewLayerBottomSheetFragmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Bound to btn_done as a TextView; findChildViewById's result is cast to the field's type, so
   * the layout must put that id on a TextView or a subclass.
   */
  public final TextView btnDone;

  public final ImageView btnExpand;

  public final ImageView ivBack;

  public final ImageView ivClose;

  public final ProgressBar loading;

  public final EpoxyRecyclerView rcvTab;

  public final FrameLayout tabContainer;

  public final TextView title;

  public final TextView titleFullScreen;

  /**
   * Typed as plain View, so any view type may carry the view_indicator id without breaking the
   * cast in bind.
   */
  public final View viewIndicator;

  /**
   * The binding sets no adapter on the pager; it only holds the reference.
   */
  public final ViewPager2 viewpager;

  public InsertNewLayerBottomSheetFragmentBinding(ConstraintLayout rootView, TextView btnDone, ImageView btnExpand, ImageView ivBack, ImageView ivClose, ProgressBar loading, EpoxyRecyclerView rcvTab, FrameLayout tabContainer, TextView title, TextView titleFullScreen, View viewIndicator, ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnExpand = btnExpand;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.loading = loading;
    this.rcvTab = rcvTab;
    this.tabContainer = tabContainer;
    this.title = title;
    this.titleFullScreen = titleFullScreen;
    this.viewIndicator = viewIndicator;
    this.viewpager = viewpager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InsertNewLayerBottomSheetFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null; with it true, parent must be non-null or
   * addView throws NullPointerException. Attaching after inflating, rather than through the
   * inflater, keeps the root passed to bind the layout's own root and not the parent.
   */
  public static InsertNewLayerBottomSheetFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.insert_new_layer_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view and a view of the wrong type fail differently: a missing one ends in the
   * NullPointerException below, while a wrong type throws ClassCastException at the assignment.
   */
  public static InsertNewLayerBottomSheetFragmentBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_expand;
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rcv_tab;
      EpoxyRecyclerView rcvTab = ViewBindings.findChildViewById(rootView, id);
      if (rcvTab == null) {
        break missingId;
      }

      id = R.id.tab_container;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_full_screen;
      TextView titleFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (titleFullScreen == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new InsertNewLayerBottomSheetFragmentBinding((ConstraintLayout) rootView, btnDone, btnExpand, ivBack, ivClose, loading, rcvTab, tabContainer, title, titleFullScreen, viewIndicator, viewpager);
    }
    // Reached only through break; every successful path returns inside the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
