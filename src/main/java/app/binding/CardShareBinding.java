/*
 * Holds typed references to a share card's views: a counter, a diamond, a save area and four share
 * targets. bind looks up each child by ID in a fixed order and passes the results to the first
 * constructor. The second constructor lets another layout fill the same fields with different view
 * types, which is why the fields use broad types such as View and ViewGroup. All fields are final,
 * and getRoot returns the root passed in.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ixvelio.app.remove.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardShareBinding implements ViewBinding {
  public final TextView counter;

  public final ImageView diamond;

  public final View save;

  public final View saveCountLayout;

  public final LinearLayout shareFacebook;

  public final View shareInstagram;

  public final View shareMore;

  /**
   * Declared as ViewGroup because the first constructor stores a LinearLayout here and the second
   * stores a RecyclerView, so callers must cast to whichever type their constructor stored.
   */
  public final ViewGroup shareTikTok;

  public final LinearLayout rootView;

  public CardShareBinding(LinearLayout rootView, TextView counter,
      ImageView diamond, ConstraintLayout save, CardView saveCountLayout,
      LinearLayout shareFacebook, LinearLayout shareInstagram,
      LinearLayout shareMore, LinearLayout shareTikTok) {
    this.rootView = rootView;
    this.counter = counter;
    this.diamond = diamond;
    this.save = save;
    this.saveCountLayout = saveCountLayout;
    this.shareFacebook = shareFacebook;
    this.shareInstagram = shareInstagram;
    this.shareMore = shareMore;
    this.shareTikTok = shareTikTok;
  }

  // Constructor for a second layout that shares this class
  public CardShareBinding(LinearLayout rootView, TextView counter,
      RecyclerView shareTikTok, LinearLayout shareFacebook, TextView save,
      ImageView diamond, TextView saveCountLayout, TextView shareInstagram,
      TextView shareMore) {
    this.rootView = rootView;
    this.counter = counter;
    this.shareTikTok = shareTikTok;
    this.shareFacebook = shareFacebook;
    this.save = save;
    this.diamond = diamond;
    this.saveCountLayout = saveCountLayout;
    this.shareInstagram = shareInstagram;
    this.shareMore = shareMore;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves each required child of rootView by ID and stops at the first one that is absent.
   * rootView must itself be a LinearLayout or the final cast throws ClassCastException, and each
   * child must match its cast type.
   */
  public static CardShareBinding bind(View rootView) {
    // Keeps the ID currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.counter;
      TextView counter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.diamond;
      ImageView diamond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (diamond == null) {
        break missingId;
      }

      id = R.id.save;
      ConstraintLayout save = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_count_layout;
      CardView saveCountLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (saveCountLayout == null) {
        break missingId;
      }

      // save_img must exist for binding to succeed, though the view found here is not passed to
      // the constructor.
      id = R.id.save_img;
      ImageView saveImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (saveImg == null) {
        break missingId;
      }

      id = R.id.share_facebook;
      LinearLayout shareFacebook = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareFacebook == null) {
        break missingId;
      }

      id = R.id.share_instagram;
      LinearLayout shareInstagram = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareInstagram == null) {
        break missingId;
      }

      id = R.id.share_more;
      LinearLayout shareMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareMore == null) {
        break missingId;
      }

      id = R.id.share_titok;
      LinearLayout shareTikTok = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareTikTok == null) {
        break missingId;
      }

      return new CardShareBinding((LinearLayout) rootView, counter, diamond, save, saveCountLayout,
          shareFacebook, shareInstagram, shareMore, shareTikTok);
    }
    // Turns the numeric ID left in id into its resource name for the message. For example, if
    // share_more is absent, the lookups stop there and the message names that ID instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
