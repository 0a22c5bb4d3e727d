package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;

/**
 * One holder for several small layouts (home_template_empty_item_view, ratio_item_view,
 * super_erase_switch_view, fragment_template_category, snack_message_view and
 * dialog_fragment_background_generation_confirm). The positional constructor fills the fields of
 * every layout from the same four slots, so only the names that belong to the caller's layout mean
 * anything; a typed field stays null when its slot holds a view of another class.
 */
public final class AnimeImageResultBinding implements ViewBinding {
  public final View rootView;

  // slot one
  public final View container;
  public final ImageView icon;
  public final View velvaVelIconDiamond;
  public final View close;
  public final View ibBack;
  public final View cardView;

  // slot two
  public final View previewContainer;
  public final View iconLayout;
  public final View velvaVelSwitch;
  public final EpoxyRecyclerView rcvList;
  public final View iconView;

  // slot three
  public final View velvaVelTagNew;
  public final View subtitle;
  public final View toolbar;
  public final View messageView;

  // slot four
  public final View viewThumbnail;
  public final TextView title;
  public final View velvaVelTitle;
  public final TextView tvTitle;
  public final View closeButton;

  // dialog_fragment_background_generation_confirm
  public final ImageView imBg;
  public final View ivClose;
  public final View btnTryNow;

  public AnimeImageResultBinding(View rootView, View first, View second, View third, View fourth) {
    this(rootView, first, second, third, fourth, null, null, null);
  }

  private AnimeImageResultBinding(View rootView, View first, View second, View third, View fourth,
      ImageView imBg, View ivClose, View btnTryNow) {
    this.rootView = rootView;
    this.container = first;
    this.icon = first instanceof ImageView ? (ImageView) first : null;
    this.velvaVelIconDiamond = first;
    this.close = first;
    this.ibBack = first;
    this.cardView = first;
    this.previewContainer = second;
    this.iconLayout = second;
    this.velvaVelSwitch = second;
    this.rcvList = second instanceof EpoxyRecyclerView ? (EpoxyRecyclerView) second : null;
    this.iconView = second;
    this.velvaVelTagNew = third;
    this.subtitle = third;
    this.toolbar = third;
    this.messageView = third;
    this.viewThumbnail = fourth;
    // home_template_empty_item_view has its title in slot three, ratio_item_view in slot four.
    this.title = fourth instanceof TextView ? (TextView) fourth
        : third instanceof TextView ? (TextView) third : null;
    this.velvaVelTitle = fourth;
    this.tvTitle = fourth instanceof TextView ? (TextView) fourth : null;
    this.closeButton = fourth;
    this.imBg = imBg;
    this.ivClose = ivClose;
    this.btnTryNow = btnTryNow;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds dialog_fragment_background_generation_confirm.
   */
  public static AnimeImageResultBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnTryNow;
      View btnTryNow = ViewBindings.findChildViewById(rootView, id);
      if (btnTryNow == null) {
        break missingId;
      }

      id = R.id.cardView;
      View cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imBg;
      ImageView imBg = ViewBindings.findChildViewById(rootView, id);
      if (imBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AnimeImageResultBinding(rootView, cardView, null, null, tvTitle, imBg, ivClose,
          btnTryNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Binds snack_message_view (used by SnackMessageViewBinding).
   */
  static AnimeImageResultBinding bindSnackMessage(View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      View cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iconView;
      View iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.messageView;
      View messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new AnimeImageResultBinding(rootView, cardView, iconView, messageView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
