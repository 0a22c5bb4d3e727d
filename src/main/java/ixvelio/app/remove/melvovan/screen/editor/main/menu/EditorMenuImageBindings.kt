/*
 * Extension properties that find the image layer menu's child views by id under
 * LayerPanelBinding's rootView, so EditorMenuImageView can read them as binding fields. Nothing is
 * cached: each read runs findViewById again, and the !! makes a read throw a NullPointerException
 * when the id is missing from that view tree. The lock panel is wrapped in a LayerLockBinding,
 * LayerActionItemView's image and text views become properties, and setCallbacks stores the colour
 * list's listener.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.binding.LayerLockBinding
import app.binding.LayerPanelBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.customview.LayerActionItemView

// The image layer menu's views (layout editor_menu_image) under the names EditorMenuImageView
// uses; LayerPanelBinding, the decompiled binding it names, keeps none of them.

private fun <T : View> LayerPanelBinding.view(id: Int): T = rootView.findViewById(id)!!

/**
 * Each property's declared type is the T passed to view(), so a view of another class under that
 * id fails the cast when the property is read.
 */
val LayerPanelBinding.preview: ImageView get() = view(R.id.preview)
val LayerPanelBinding.title: TextView get() = view(R.id.title)
val LayerPanelBinding.btnDone: TextView get() = view(R.id.btn_done)
val LayerPanelBinding.scroller: NestedScrollView get() = view(R.id.scroller)
val LayerPanelBinding.rvColor: EpoxyRecyclerView get() = view(R.id.rv_color)
val LayerPanelBinding.btnAutoLight: LayerActionItemView get() = view(R.id.btn_auto_light)
val LayerPanelBinding.btnReplace: LayerActionItemView get() = view(R.id.btn_replace)
val LayerPanelBinding.optionTransform: LayerActionItemView get() = view(R.id.option_transform)
val LayerPanelBinding.optionAdjust: LayerActionItemView get() = view(R.id.option_adjust)
val LayerPanelBinding.btnShadow: LayerActionItemView get() = view(R.id.btn_shadow)
val LayerPanelBinding.btnOutline: LayerActionItemView get() = view(R.id.btn_outline)
val LayerPanelBinding.optionDuplicate: LayerActionItemView get() = view(R.id.option_duplicate)
val LayerPanelBinding.optionLock: LayerActionItemView get() = view(R.id.option_lock)
val LayerPanelBinding.optionDelete: LayerActionItemView get() = view(R.id.option_delete)
val LayerPanelBinding.btnReset: LayerActionItemView get() = view(R.id.btn_reset)
val LayerPanelBinding.llSample: View get() = view(R.id.ll_sample)
val LayerPanelBinding.btnSampleReplace: LayerActionItemView get() = view(R.id.btn_sample_replace)
val LayerPanelBinding.optionSampleDelete: LayerActionItemView get() = view(R.id.option_sample_delete)
/**
 * Binds a new LayerLockBinding over the ll_unlock view on every read, so two reads give two
 * binding objects over the same views.
 */
val LayerPanelBinding.llUnlock: LayerLockBinding get() = LayerLockBinding.bind(view(R.id.ll_unlock))
val LayerLockBinding.llLockBtnUnlock: View get() = root.findViewById(R.id.ll_lock_btn_unlock)!!

val LayerActionItemView.imageView: ImageView get() = getImageView()
val LayerActionItemView.textView: TextView get() = getTextView()

/** The colour list's callbacks (the layer menus' LayerCallbacks). */
fun ColorEpoxyController.setCallbacks(listener: ColorEpoxyController.Callbacks) {
    // Replaces any listener set before. The sub package's setCallbacks of the same name builds a
    // listener from a colour lambda instead.
    callbacks = listener
}
