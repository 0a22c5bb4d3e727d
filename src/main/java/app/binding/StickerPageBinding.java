/*
 * Inflates a page whose entire layout is one EpoxyRecyclerView, and exposes that same object both
 * as the root and as stickerList.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;
import androidx.viewbinding.ViewBinding;

public final class StickerPageBinding implements ViewBinding {
  public final EpoxyRecyclerView rootView;

  public final EpoxyRecyclerView stickerList;

  public StickerPageBinding(EpoxyRecyclerView rootView,
      EpoxyRecyclerView stickerList) {
    this.stickerList = stickerList;
    this.rootView = rootView;
  }

  public static StickerPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false so the view stays detached, while passing parent still lets its layout
    // parameters be built for that parent's type.
    View rootView = inflater.inflate(R.layout.fragment_editor_sticker_page, parent, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the list itself, so this cast throws ClassCastException if the root is
    // any other view type.
    EpoxyRecyclerView stickerList = (EpoxyRecyclerView) rootView;

    return new StickerPageBinding(stickerList, stickerList);
  }

  public static StickerPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    StickerPageBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // The view is added only after inflation. With attachToParent true, a null parent throws
      // here.
      parent.addView(binding.rootView);
    }
    return binding;
  }

  @Override
  public EpoxyRecyclerView getRoot() {
    return rootView;
  }
}
