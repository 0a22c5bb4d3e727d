/*
 * Reports a picked image's Uri, flagged if it came from the camera, or that the picker closed.
 */
package ixvelio.app.remove.screen.picker;

import android.net.Uri;

public interface PickerCallback {
    void onImageSelected(Uri uri, boolean isFromCamera);
    void onPickerDismissed();
}
