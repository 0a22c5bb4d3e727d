/*
 * Holds the control panel's views, with every field declared as View so that five constructors
 * taking different widget types and argument orders can all fill it. bind looks up the done
 * button, reset button, switch, title and indicator under a given root and throws a
 * NullPointerException naming the first missing id. It then casts the root to ConstraintLayout and
 * passes it as both rootView and root. Callers reading a field must cast it to the type supplied
 * by whichever constructor built the binding.
 */
package app.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.SaveButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditorControlPanelBinding implements ViewBinding {
  public final View rootView;

  public final View btnDone;

  public final View btnReset;

  /**
   * After bind this is the same view as rootView; other constructors may set it to a separate
   * ImageView, Toolbar or ConstraintLayout.
   */
  public final View root;

  public final View switchOnOff;

  public final View title;

  public final View viewIndicator;

  /**
   * Here root is an ImageView separate from rootView, and switchOnOff, title and viewIndicator are
   * untyped Views.
   */
  public EditorControlPanelBinding(View rootView, FrameLayout btnDone, ImageView btnReset,
      ImageView root, View switchOnOff, View title, View viewIndicator) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnReset = btnReset;
    this.root = root;
    this.switchOnOff = switchOnOff;
    this.title = title;
    this.viewIndicator = viewIndicator;
  }

  public EditorControlPanelBinding(LinearLayout rootView, View root, ShapeableImageView switchOnOff,
      View title, FrameLayout btnDone, View btnReset, TextView viewIndicator) {
    this.rootView = rootView;
    this.root = root;
    this.switchOnOff = switchOnOff;
    this.title = title;
    this.btnDone = btnDone;
    this.btnReset = btnReset;
    this.viewIndicator = viewIndicator;
  }

  /**
   * rootView is the last parameter in this overload, so a positional call must not put the root
   * first; title and root are both Toolbars here.
   */
  public EditorControlPanelBinding(Toolbar root, ImageView btnReset, ImageView btnDone,
      AppCompatImageView switchOnOff, Toolbar title, SaveButton viewIndicator,
      ConstraintLayout rootView) {
    this.root = root;
    this.btnReset = btnReset;
    this.btnDone = btnDone;
    this.switchOnOff = switchOnOff;
    this.title = title;
    this.viewIndicator = viewIndicator;
    this.rootView = rootView;
  }

  /**
   * In this overload switchOnOff holds an EpoxyRecyclerView, title a ViewStub and viewIndicator a
   * ViewPager2, so casts written for the bind layout fail on such a binding.
   */
  public EditorControlPanelBinding(ConstraintLayout rootView, FrameLayout btnDone,
      EpoxyRecyclerView switchOnOff, ViewStub title, ImageView btnReset, ConstraintLayout root,
      ViewPager2 viewIndicator) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.switchOnOff = switchOnOff;
    this.title = title;
    this.btnReset = btnReset;
    this.root = root;
    this.viewIndicator = viewIndicator;
  }

  /**
   * The overload bind uses, matching its argument types exactly: a TextView done button, a
   * SwitchMaterial and a ConstraintLayout root.
   */
  public EditorControlPanelBinding(ConstraintLayout rootView, TextView btnDone, ImageView btnReset,
      SwitchMaterial switchOnOff, TextView title, View viewIndicator, ConstraintLayout root) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnReset = btnReset;
    this.switchOnOff = switchOnOff;
    this.title = title;
    this.viewIndicator = viewIndicator;
    this.root = root;
  }

  /**
   * rootView must be a ViewGroup for the lookups to find children; otherwise findChildViewById
   * returns null and the first check fails.
   */
  public static EditorControlPanelBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_done;
      TextView btnDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      ImageView btnReset = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.switch_on_off;
      SwitchMaterial switchOnOff = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchOnOff == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a non-ConstraintLayout root with every child present
      // fails with ClassCastException rather than NullPointerException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new EditorControlPanelBinding(root, btnDone, btnReset, switchOnOff, title,
          viewIndicator, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
