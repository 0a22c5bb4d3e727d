/*
 * A card that acts as the "add color" entry in the text color list. init inflates a layout that
 * must contain image_view and sets elevation, corner radius and a themed touch ripple. Epoxy
 * supplies clickListener as a callback prop, and updateUi attaches it once all props are set.
 */
package ixvelio.app.remove.screen.photoeditor.text.input

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.imageview.ShapeableImageView
import androidx.viewbinding.ViewBindings
import ixvelio.app.remove.R

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class TextAddColorItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) :
  CardView(context, attrs) {
  
  init {
    LayoutInflater.from(context).inflate(R.layout.editor_text_color_pick_item_view, this)
    // The image view is only checked for presence, not kept. A layout without it fails immediately
    // with the resource name.
    if (ViewBindings.findChildViewById(this, R.id.image_view) as ShapeableImageView? == null) {
      throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image_view))
    }
    // Dimension resources come back as pixels, and CardView takes them as floats.
    this.cardElevation = this.resources.getDimensionPixelSize(R.dimen.card_elevation_default).toFloat()
    this.radius = this.resources.getDimensionPixelSize(R.dimen.margin_3).toFloat()
    TypedValue().apply {
      // resolveAttribute fills resourceId with the theme's selectable background, which then
      // becomes the ripple foreground.
      context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true)
      foreground = ContextCompat.getDrawable(context, resourceId)
    }
  }
  
  /**
   * Because this is a callback prop, Epoxy can clear it to null when the view is unbound.
   */
  @set:CallbackProp
  var clickListener: View.OnClickListener? = null
  
  @AfterPropsSet
  fun updateUi() {
    setOnClickListener(clickListener)
  }
}
