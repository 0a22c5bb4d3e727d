/*
 * Parcelable value holding the image and mask URIs under edit, plus an optional object rectangle
 * and label.
 */
package ixvelio.app.remove.melvovan.screen.home

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MelvoVanRemoveBackgroundItem(
    val editingUri: Uri,
    val editingMaskUri: Uri,
    val objectRect: List<Int>?,
    val label: String?,
) : Parcelable
