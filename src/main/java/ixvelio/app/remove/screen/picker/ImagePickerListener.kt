package ixvelio.app.remove.screen.picker

import android.net.Uri

/**
 * What the picker grid reports to its screen: a picked image (a sample when isSample) and a tap on
 * the camera tile (onPickerDismissed, which starts the capture).
 */
interface ImagePickerListener {
    fun onImageSelected(uri: Uri, isSample: Boolean)

    fun onPickerDismissed()
}
