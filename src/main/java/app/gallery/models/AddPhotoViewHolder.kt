/*
 * Exposes the add-photo row's container layout to Epoxy models through the lazyWithId delegate.
 */
package app.gallery.models

import android.widget.LinearLayout
import app.util.EpoxyViewHolder
import ixvelio.app.remove.R

class AddPhotoViewHolder : EpoxyViewHolder() {

    val ibAddPhoto: LinearLayout by lazyWithId(R.id.vAddPhoto)
}
