package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Root holding a single title.
 */
public final class TitleBinding implements d7.a_2 {
  public final ConstraintLayout rootView;

  public final TextView title;

  public TitleBinding(ConstraintLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }
}
