/*
 * Epoxy model that pushes a Template, a grid column string, an optional dimension ratio, a
 * selection flag and a click listener onto a ResizeItemView it builds in code. The controller's
 * setters fill the fields, and addTo rejects the model unless the item and grid column bits of
 * assignedAttributes_ are set. bind copies the fields onto the view. The two-argument bind copies
 * only the fields that differ from the previous model. handlePostBind then reads those values back
 * from the view to size the row, choose which preview shows, load the thumbnail, set the title and
 * tint, and attach the listener. equals and hashCode compare the listener only by whether it is
 * null, so a new listener instance alone does not make two models differ.
 */
package ixvelio.app.remove.melvovan.screen.editor.resize

import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.fragment.dpToPx
import coil.load
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import templateext.aspect
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import app.ui.util.AppUtils
import java.util.BitSet
import kotlin.math.ceil
import kotlin.math.max

class ResizeAspectItemModel : EpoxyModel<Any>(), GeneratedModel<Any> {
  var item_Template: Template? = null

  var gridCol_String: String? = null

  var maxDimension_String: String? = null

  var itemSelected: Boolean = false

  var clickListener: View.OnClickListener? = null

  /**
   * Bit 0 marks the item as assigned and bit 1 the grid column; addTo throws when either bit is
   * clear, so a missing value fails when the controller builds its models.
   */
  val assignedAttributes_ = BitSet(5)

  @Override
  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    addWithDebugValidation(controller)
    if (!assignedAttributes_.get(1)) {
      throw IllegalStateException("A value is required for setGridCol")
    }
    if (!assignedAttributes_.get(0)) {
      throw IllegalStateException("A value is required for setItem")
    }
  }

  @Override
  override fun getDefaultLayout(): Int {
    // The view always comes from buildView, so no layout resource exists and Epoxy must not ask
    // for one.
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  @Override
  override fun buildView(parent: ViewGroup): View {
    val view: ResizeItemView = ResizeItemView(parent.context, null)
    // Width MATCH_PARENT, height WRAP_CONTENT; handlePostBind may later replace the width with a
    // computed pixel value.
    view.layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
    return view
  }

  @Override
  override fun bind(view: Any) {
    view as ResizeItemView
    // Every field is set unconditionally because handlePostBind reads these values back from the
    // view, not from the model.
    view.clickListener = clickListener
    view.maxDimension = maxDimension_String
    view.gridCol = gridCol_String
    view.itemSelected = itemSelected
    view.item = item_Template
  }

  @Override
  override fun bind(view: Any, previousModel: EpoxyModel<*>) {
    view as ResizeItemView
    if (previousModel !is ResizeAspectItemModel) {
      view.clickListener = clickListener
      view.maxDimension = maxDimension_String
      view.gridCol = gridCol_String
      view.itemSelected = itemSelected
      view.item = item_Template
      return
    }
    // The listener is only updated on a switch between null and non-null, matching how equals
    // compares it.
    if ((if (clickListener == null) (previousModel.clickListener != null) else (previousModel.clickListener == null))) {
      view.clickListener = clickListener
    }
    if (maxDimension_String != previousModel.maxDimension_String) {
      view.maxDimension = maxDimension_String
    }
    if (gridCol_String != previousModel.gridCol_String) {
      view.gridCol = gridCol_String
    }
    if (itemSelected != previousModel.itemSelected) {
      view.itemSelected = itemSelected
    }
    if (item_Template != previousModel.item_Template) {
      view.item = item_Template
    }
  }

  @Override
  override fun unbind(view: Any) {
    view as ResizeItemView
    // Only the listener field is cleared; the other fields keep their values until the next bind
    // overwrites them.
    view.clickListener = null
  }

  @Override
  override fun handlePostBind(view: Any, position: Int) {
    val resizeView: ResizeItemView = view as ResizeItemView
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    // The "Template_Original_Id" template is always square; for others the aspect is clamped to at
    // least 0.25, so 1.5 gives "150:100" and 0.1 gives "25:100".
    val aspectRatio: String =
        if (resizeView.item.id == "Template_Original_Id") "1:1"
        else
            "${(max(resizeView.item.aspect, 0.25F) * 100).toInt()}:100"
    resizeView.binding.apply {
      (previewContainer.layoutParams as ConstraintLayout.LayoutParams)
          .also { layoutParams ->
            layoutParams.dimensionRatio = aspectRatio
            previewContainer.layoutParams = layoutParams
          }
      (container.layoutParams as ConstraintLayout.LayoutParams)
          .also { layoutParams ->
            layoutParams.dimensionRatio = resizeView.maxDimension ?: aspectRatio
            container.layoutParams = layoutParams
          }
    }
    val gridCol = resizeView.gridCol
    val itemAspect = resizeView.item.aspect
    // Width and height of an item so that the given number of columns spans the screen width.
    val itemSize =
        gridCol.toFloatOrNull()?.let { columns ->
          val screenWidth = Resources.getSystem().displayMetrics.widthPixels
          val edgeMargin = dpToPx(16.0F)
          val spacing = dpToPx(12.0F)
          // Whole column counts subtract both edge margins and fractional counts subtract one.
          // With a 1080 px screen, a 48 px margin and 36 px spacing, 3 columns give (1080−96−72)/3
          // = 304 and 2.5 columns give (1080−48−72)/2.5 = 384.
          val width =
              (screenWidth -
                  (if (columns == columns.toInt().toFloat()) 2 else 1) * edgeMargin -
                  (ceil(columns) - 1) * spacing) / columns
          Pair(width.toInt(), (width / itemAspect).toInt())
        }
    // A grid column string that is not a number leaves the MATCH_PARENT width set in buildView.
    if (itemSize != null) {
      (resizeView.layoutParams as ViewGroup.LayoutParams).also { layoutParams ->
        layoutParams.width = itemSize.first
        resizeView.layoutParams = layoutParams
      }
    }
    // Copies the flag into the View's selected state, which drives any state-list drawables on the
    // row.
    resizeView.isSelected = resizeView.itemSelected
    val isOriginal = resizeView.item.id == "Template_Original_Id"
    resizeView.binding.apply {
      // The shared binding holds plain Views; this layout's title is a TextView and both previews
      // are ImageViews.
      val title = title as TextView
      val viewOriginal = viewOriginal as ImageView
      val viewThumbnail = viewThumbnail as ImageView
      // Exactly one preview is visible: the local original icon or the remote thumbnail.
      viewThumbnail.visibility = if (isOriginal) View.GONE else View.VISIBLE
      viewOriginal.visibility = if (isOriginal) View.VISIBLE else View.GONE
      if (!isOriginal) {
        val url = resizeView.item.optimizeThumbnailUrl
        // With a null URL no load starts, so the thumbnail keeps whatever drawable it already
        // holds.
        if (url != null) {
          viewThumbnail.load(url) { placeholder(R.drawable.ic_image_place_holder) }
        }
      }
      // The string named by titleIdName wins when getStringByName resolves it; otherwise the
      // template's raw title, or empty text.
      title.text =
          AppUtils.getStringByName(resizeView.context, resizeView.item.titleIdName)
              ?: resizeView.item.title.orEmpty()
      // Unselected rows are never tinted. A selected original is tinted blue, and so is a selected
      // template with an empty thumbnail URL. A selected template with a remote thumbnail stays
      // untinted.
      val tint =
          if (!resizeView.itemSelected ||
              (resizeView.item.id != "Template_Original_Id" &&
                  !resizeView.item.isThumbnailTintValid))
              null
          else ColorStateList.valueOf(ContextCompat.getColor(resizeView.context, R.color.blue))
      viewThumbnail.imageTintList = tint
      viewOriginal.imageTintList = tint
    }
    // Attaches the listener to the row itself only after all other state is bound.
    resizeView.setOnClickListener(resizeView.clickListener)
  }

  @Override
  override fun handlePreBind(
      holder: EpoxyViewHolder,
      view: Any,
      position: Int,
  ) {
    // Throws if any field changed after the model was added to the controller.
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.",
        position)
  }

  @Override
  override fun getViewType(): Int {
    return 0
  }

  @Override
  override fun id(id: Long): EpoxyModel<Any> {
    super.id(id)
    return this
  }

  @Override
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResizeAspectItemModel) return false
    // The base class's own state must match before the fields declared here are compared.
    if (!super.equals(other)) return false
    if (item_Template != other.item_Template) return false
    if (gridCol_String != other.gridCol_String) return false
    if (maxDimension_String != other.maxDimension_String) return false
    if (itemSelected != other.itemSelected) return false
    // The listener counts only by null-ness, so fresh lambdas on each build do not trigger a
    // rebind.
    if ((clickListener == null) != (other.clickListener == null)) return false
    return true
  }

  @Override
  override fun hashCode(): Int {
    // Hashes the same fields as equals, including the listener's null-ness, so equal models hash
    // alike.
    var result = super.hashCode() * 28629151
    result = (result + (item_Template?.hashCode() ?: 0)) * 31
    result = (result + (gridCol_String?.hashCode() ?: 0)) * 31
    result = (result + (maxDimension_String?.hashCode() ?: 0)) * 31
    result = (result + (if (itemSelected) 1 else 0)) * 31
    result += if (clickListener != null) 1 else 0
    return result
  }

  @Override
  override fun toString(): String {
    return "ResizeAspectItemViewModel_{" +
        "item_Template=" +
        item_Template +
        ", gridCol_String=" +
        gridCol_String +
        ", maxDimension_String=" +
        maxDimension_String +
        ", itemSelected_Boolean=" +
        itemSelected +
        ", clickListener_OnClickListener=" +
        clickListener +
        "}" +
        super.toString()
  }

  @Override
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    // Each row spans the whole grid row; its actual width is set in handlePostBind.
    return totalSpanCount
  }
}

/**
 * Whether the selected tint may colour this template's thumbnail: only a template without a
 * remote thumbnail (the custom size, drawn with the local placeholder icon) is tinted.
 */
private val Template.isThumbnailTintValid: Boolean
  get() = optimizeThumbnailUrl.isNullOrEmpty()
