/*
 * Holds only the root of the image-download choice dialog. inflate creates the layout with no
 * parent and wraps it without any child lookups, so no view id is checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import ixvelio.app.remove.R;

/**
 * View binding of download_image_selection_dialog; no child view is kept.
 */
public final class DownloadImageSelectionDialogBinding implements ViewBinding {
  public final View rootView;

  public DownloadImageSelectionDialogBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DownloadImageSelectionDialogBinding inflate(LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container.
    View rootView = inflater.inflate(R.layout.download_image_selection_dialog, null, false);
    return new DownloadImageSelectionDialogBinding(rootView);
  }
}
