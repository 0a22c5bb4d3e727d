/*
 * Typed access to the premium bottom sheet's views: an EpoxyRecyclerView named backdropPager and
 * three text views. inflate builds the layout and forwards its root to bind. bind finds the four
 * children by id in order and throws NullPointerException naming the first one that is absent. The
 * binding cannot change once constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;

/**
 * View binding of layout bottom_sheet_ixvelio_premium.
 */
public final class BottomSheetIxveLioPremiumBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind, so the layout root must be a LinearLayout.
   */
  public final LinearLayout rootView;

  public final EpoxyRecyclerView backdropPager;

  public final TextView title;

  public final TextView priceDes;

  public final TextView buy;

  public BottomSheetIxveLioPremiumBinding(LinearLayout rootView, EpoxyRecyclerView backdropPager, TextView title, TextView priceDes, TextView buy) {
    this.rootView = rootView;
    this.backdropPager = backdropPager;
    this.title = title;
    this.priceDes = priceDes;
    this.buy = buy;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetIxveLioPremiumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflation, and parent must then
   * be non-null. The root is bound either way.
   */
  public static BottomSheetIxveLioPremiumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_ixvelio_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetIxveLioPremiumBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backdrop_pager;
      EpoxyRecyclerView backdropPager = ViewBindings.findChildViewById(rootView, id);
      if (backdropPager == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.price_des;
      TextView priceDes = ViewBindings.findChildViewById(rootView, id);
      if (priceDes == null) {
        break missingId;
      }

      id = R.id.buy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so no field of the new holder is null.
      return new BottomSheetIxveLioPremiumBinding((LinearLayout) rootView, backdropPager, title, priceDes, buy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
