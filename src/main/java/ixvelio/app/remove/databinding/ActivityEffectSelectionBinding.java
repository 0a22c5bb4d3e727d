/*
 * Holds the anime effect picker's back button, category chip list and effect pager, found by bind
 * from an inflated activity_effect_selection. inflate builds the tree and passes its root to bind.
 * bind looks the three views up in that order and returns the binding only when all of them exist;
 * otherwise it throws naming the first missing id.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.epoxy.EpoxyRecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of layout activity_effect_selection: the anime effect picker, with one row of
 * category chips and a pager below it with one page of effects per category.
 */
public final class ActivityEffectSelectionBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout, and the one getRoot hands back.
   */
  public final ConstraintLayout rootView;

  public final View btnBack;

  public final EpoxyRecyclerView categories;

  public final ViewPager2 effectPager;

  public ActivityEffectSelectionBinding(ConstraintLayout rootView, View btnBack,
      EpoxyRecyclerView categories, ViewPager2 effectPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.categories = categories;
    this.effectPager = effectPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityEffectSelectionBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  public static ActivityEffectSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that bind always receives the layout's own root. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_effect_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEffectSelectionBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.categories;
      EpoxyRecyclerView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.effect_pager;
      ViewPager2 effectPager = ViewBindings.findChildViewById(rootView, id);
      if (effectPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so none of the fields is null.
      return new ActivityEffectSelectionBinding((ConstraintLayout) rootView, btnBack, categories,
          effectPager);
    }
    // Reached only through a break, with id holding the failed lookup; for example effect_pager
    // when only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
