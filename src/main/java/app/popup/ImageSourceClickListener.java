/*
 * Confirms an image chosen in ImagePreviewDialog. The click dismisses the dialog and, when the
 * host activity is an ImagePickerActivity, records whether the image came from the camera and
 * hands the stored Uri to routeSelectedImage. If the dialog has another host, the dismissal still
 * happens and the image is not routed.
 */
package app.popup;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

public final class ImageSourceClickListener implements View.OnClickListener {
    public final ImagePreviewDialog dialog;
    public final boolean fromCamera;
    public final Uri uri;

    public ImageSourceClickListener(ImagePreviewDialog imagePreviewDialog, Uri uri, boolean fromCamera) {
        this.dialog = imagePreviewDialog;
        this.uri = uri;
        this.fromCamera = fromCamera;
    }

    @Override
    public final void onClick(View view) {
        int flag = ImagePreviewDialog.defaultCode;
        ImagePreviewDialog imagePreviewDialog = this.dialog;
        Intrinsics.checkNotNullParameter(imagePreviewDialog, "this$0");
        Uri uri = this.uri;
        Intrinsics.checkNotNullParameter(uri, "$uri");
        imagePreviewDialog.dismiss();
        ImagePickerActivity imagePickerActivity = null;
        // getActivity() returns null once the fragment is detached; the instanceof check then
        // fails and nothing is routed.
        FragmentActivity activity = imagePreviewDialog.getActivity();
        if (activity instanceof ImagePickerActivity) {
            imagePickerActivity = (ImagePickerActivity) activity;
        }
        if (imagePickerActivity != null) {
            // fromCamera is set before routeSelectedImage runs, so the activity's field already
            // matches this image when routing starts.
            imagePickerActivity.fromCamera = this.fromCamera;
            imagePickerActivity.routeSelectedImage(uri);
        }
    }
}
