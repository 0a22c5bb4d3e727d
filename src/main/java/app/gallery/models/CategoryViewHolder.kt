/*
 * Gives Epoxy models a category row's title, thumbnail, count label and root layout, each looked
 * up by view id through lazyWithId, with the title read from the tvName view.
 */
package app.gallery.models

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.EpoxyViewHolder
import ixvelio.app.remove.R

class CategoryViewHolder : EpoxyViewHolder() {

    val tvTitle: TextView by lazyWithId(R.id.tvName)
    val ivThumbnail: ImageView by lazyWithId(R.id.ivThumbnail)
    val tvCount: TextView by lazyWithId(R.id.tvCount)
    val root: ConstraintLayout by lazyWithId(R.id.rootLayout)
}
