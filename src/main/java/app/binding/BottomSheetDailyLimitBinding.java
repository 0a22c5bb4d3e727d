/*
 * Gives typed access to the views of the daily-limit bottom sheet. The inflate overloads create
 * the layout and pass its root to bind. bind checks six child ids in order (close, remove_limit,
 * watch_ads, des, earn_save_title, save_badge) and throws on the first missing one. Only when all
 * six are found does it build the holder, whose final fields the constructor sets once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of layout bottom_sheet_daily_limit.
 */
public final class BottomSheetDailyLimitBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the sheet's layout root must be one.
   */
  public final LinearLayout rootView;

  public final ImageView close;

  public final TextView removeLimit;

  public final TextView watchAds;

  public final TextView des;

  public final TextView earnSaveTitle;

  public final TextView saveBadge;

  public BottomSheetDailyLimitBinding(LinearLayout rootView, ImageView close, TextView removeLimit, TextView watchAds, TextView des, TextView earnSaveTitle, TextView saveBadge) {
    this.rootView = rootView;
    this.close = close;
    this.removeLimit = removeLimit;
    this.watchAds = watchAds;
    this.des = des;
    this.earnSaveTitle = earnSaveTitle;
    this.saveBadge = saveBadge;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, nothing attached.
   */
  public static BottomSheetDailyLimitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetDailyLimitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the sheet's root and not the parent.
    // When a parent is given, the root still takes layout params from it.
    View root = inflater.inflate(R.layout.bottom_sheet_daily_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a new holder on every call, and nothing is cached. Binding the same root twice gives
   * two holders over the same views.
   */
  public static BottomSheetDailyLimitBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.remove_limit;
      TextView removeLimit = ViewBindings.findChildViewById(rootView, id);
      if (removeLimit == null) {
        break missingId;
      }

      id = R.id.watch_ads;
      TextView watchAds = ViewBindings.findChildViewById(rootView, id);
      if (watchAds == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.earn_save_title;
      TextView earnSaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (earnSaveTitle == null) {
        break missingId;
      }

      id = R.id.save_badge;
      TextView saveBadge = ViewBindings.findChildViewById(rootView, id);
      if (saveBadge == null) {
        break missingId;
      }

      return new BottomSheetDailyLimitBinding((LinearLayout) rootView, close, removeLimit, watchAds, des, earnSaveTitle, saveBadge);
    }
    // id still holds the id whose lookup failed, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
