package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of layout activity_effect_selection: the anime effect picker, with one row of
 * category tabs and the effects of the selected category below it.
 */
public final class ActivityEffectSelectionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View btnBack;

  public final LinearLayout categories;

  public final LinearLayout effectList;

  public ActivityEffectSelectionBinding(ConstraintLayout rootView, View btnBack,
      LinearLayout categories, LinearLayout effectList) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.categories = categories;
    this.effectList = effectList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityEffectSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEffectSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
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
      LinearLayout categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.effect_list;
      LinearLayout effectList = ViewBindings.findChildViewById(rootView, id);
      if (effectList == null) {
        break missingId;
      }

      return new ActivityEffectSelectionBinding((ConstraintLayout) rootView, btnBack, categories,
          effectList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
