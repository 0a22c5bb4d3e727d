/*
 * Groups a card layout's ConstraintLayout root with its image, title text and subtitle text. There
 * is no inflate or bind, so the views are found elsewhere and passed to the constructor, and
 * getRoot returns the root typed as a plain View.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView subtitleText;

  public final TextView titleText;

  public CardBinding(ConstraintLayout rootView, ImageView image, TextView subtitleText,
      TextView titleText) {
    this.rootView = rootView;
    this.image = image;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public android.view.View getRoot() {
    return rootView;
  }
}
