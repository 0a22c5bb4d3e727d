/*
 * Holds typed references to the background generation screen's views so callers reach them without
 * id lookups. Either inflate overload creates the layout and hands its root to bind. bind looks up
 * six required children by id in a fixed order and fails on the first one absent. When all six are
 * found, the constructor only stores them, and every field is final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import ixvelio.app.remove.R;

/**
 * View binding of layout activity_background_generation.
 */
public final class BackgroundGenerationBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so a root of
   * another class throws ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final ImageButton ibBack;

  public final ConstraintLayout layoutProgress;

  public final LinearProgressIndicator progressBg;

  public final EpoxyRecyclerView rcvList;

  public final TextView tvProgressLoading;

  public final TextView tvResize;

  public BackgroundGenerationBinding(ConstraintLayout rootView, ImageButton ibBack, ConstraintLayout layoutProgress, LinearProgressIndicator progressBg, EpoxyRecyclerView rcvList, TextView tvProgressLoading, TextView tvResize) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.layoutProgress = layoutProgress;
    this.progressBg = progressBg;
    this.rcvList = rcvList;
    this.tvProgressLoading = tvProgressLoading;
    this.tvResize = tvResize;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  public static BackgroundGenerationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BackgroundGenerationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built against it. Attaching stays
    // false so the inflater returns the layout root itself, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_background_generation, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static BackgroundGenerationBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      ConstraintLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.progress_bg;
      LinearProgressIndicator progressBg = ViewBindings.findChildViewById(rootView, id);
      if (progressBg == null) {
        break missingId;
      }

      id = R.id.rcvList;
      EpoxyRecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.tv_progress_loading;
      TextView tvProgressLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressLoading == null) {
        break missingId;
      }

      id = R.id.tvResize;
      TextView tvResize = ViewBindings.findChildViewById(rootView, id);
      if (tvResize == null) {
        break missingId;
      }

      return new BackgroundGenerationBinding((ConstraintLayout) rootView, ibBack, layoutProgress, progressBg, rcvList, tvProgressLoading, tvResize);
    }
    // getResourceName turns the numeric id into its resource name, so the exception text names the
    // missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
