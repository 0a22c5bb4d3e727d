/*
 * Gives Epoxy models a label row's title text, image-count text and suffix icon, each looked up by
 * view id through lazyWithId.
 */
package app.gallery.models

import android.widget.ImageView
import android.widget.TextView
import app.util.EpoxyViewHolder
import ixvelio.app.remove.R

class LabelViewHolder : EpoxyViewHolder() {

    val title: TextView by lazyWithId(R.id.tvLabel)
    val imageCount: TextView by lazyWithId(R.id.tvCount)
    val iconSuffix: ImageView by lazyWithId(R.id.ivSuffix)
}
