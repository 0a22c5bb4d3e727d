/*
 * Builds the image-layer options panel, fills it from an EditorMenuImageItem and sends button
 * clicks to ImageMenuActionHandler. The init block wires each button to a numbered handler and
 * attaches the colour palette controller. setItem must run before anything reads item. It stores
 * the item, loads the preview, then shows exactly one of three panels: the unlock bar for a locked
 * layer, the sample panel for an unlocked sample, or the scrollable options for everything else.
 * The base class reads the current layer and its action views through the overridden getters.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import coil.load
import com.facebook.appevents.h_2
import app.binding.LayerPanelBinding
import editor.menu.EditorMenuBaseView
import editor.menu.ImageMenuActionHandler
import editor.menu.LayerCallbacks
import editor.menu.LayerItem
import editor.menu.ViewClickAdapter
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.customview.LayerActionItemView

class EditorMenuImageView(context: Context, attrs: AttributeSet?) :
    EditorMenuBaseView(context, attrs) {
    var callback: ((View, EditorMenuImageItem) -> Unit)? = null
    var colorCallback: ((EditorMenuImageItem, String) -> Unit)? = null
    /**
     * The two-argument inflate puts the layout's views straight into this view as their parent, so
     * no separate addView is needed.
     */
    val binding: LayerPanelBinding = LayerPanelBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Set only by setItem. Reading it earlier, for example through getMenuItem or a click handler,
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var item: EditorMenuImageItem

    /**
     * Created lazily on first use in init and reused for every later item, so its selection
     * carries over until setItem replaces it.
     */
    private val colorEpoxyController by lazy { ColorEpoxyController() }

    init {
        // The index tells the handler which menu action a click runs
        with(binding) {
            h_2.setDebouncedClickListener(btnAutoLight, ImageMenuActionHandler(this@EditorMenuImageView, 5))
            h_2.setDebouncedClickListener(optionDuplicate, ImageMenuActionHandler(this@EditorMenuImageView, 6))
            h_2.setDebouncedClickListener(optionDelete, ImageMenuActionHandler(this@EditorMenuImageView, 7))
            h_2.setDebouncedClickListener(optionTransform, ImageMenuActionHandler(this@EditorMenuImageView, 8))
            h_2.setDebouncedClickListener(optionLock, ImageMenuActionHandler(this@EditorMenuImageView, 9))
            h_2.setDebouncedClickListener(btnShadow, ImageMenuActionHandler(this@EditorMenuImageView, 10))
            h_2.setDebouncedClickListener(btnOutline, ImageMenuActionHandler(this@EditorMenuImageView, 11))
            h_2.setDebouncedClickListener(optionAdjust, ImageMenuActionHandler(this@EditorMenuImageView, 12))
            h_2.setDebouncedClickListener(btnReplace, ImageMenuActionHandler(this@EditorMenuImageView, 13))
            h_2.setDebouncedClickListener(btnReset, ImageMenuActionHandler(this@EditorMenuImageView, 1))
            h_2.setDebouncedClickListener(btnSampleReplace, ImageMenuActionHandler(this@EditorMenuImageView, 2))
            h_2.setDebouncedClickListener(optionSampleDelete, ImageMenuActionHandler(this@EditorMenuImageView, 3))
            h_2.setDebouncedClickListener(llUnlock.llLockBtnUnlock, ImageMenuActionHandler(this@EditorMenuImageView, 4))
            // The palette list puts 8 dp between swatches and takes its rows from the shared
            // controller.
            with(rvColor) {
                setItemSpacingDp(8)
                setController(colorEpoxyController)
            }
        }
        // Palette taps go to handler index 0, the only index not bound to a button above.
        colorEpoxyController.setCallbacks(LayerCallbacks(ImageMenuActionHandler(this, 0), this))
    }

    override fun getScrollView() = binding.scroller

    override fun getOptionLockView(): LayerActionItemView = binding.optionLock

    override fun getAdjustView(): LayerActionItemView = binding.optionAdjust

    override fun getShadowView(): LayerActionItemView = binding.btnShadow

    override fun getOutlineView(): LayerActionItemView = binding.btnOutline

    /**
     * Hands the base class the most recent item passed to setItem.
     */
    override fun getMenuItem(): LayerItem = item

    fun setDoneClickListener(listener: View.OnClickListener) {
        // The done button uses ViewClickAdapter with the caller's listener and goes through the
        // same debounced helper as the other buttons.
        h_2.setDebouncedClickListener(binding.btnDone, ViewClickAdapter(1, listener))
    }


    fun setItem(menuItem: EditorMenuImageItem) {
        // Assigned first because the lines below read item as well as menuItem, and both must
        // refer to the new layer.
        item = menuItem
        binding.run {
            val imgUri = menuItem.uri
            preview.load(imgUri)
            title.text = menuItem.title
            // The palette appears only for graphic layers, and the stored colour, which may be
            // null, becomes the selected swatch.
            rvColor.isVisible = item.isGraphic
            colorEpoxyController.selectedItem = item.color
            setupOptionData()
            setupAdvancedOptionsData()
            llUnlock.root.isVisible = menuItem.isLocked
            // Lock overrides sample. A locked sample shows only the unlock bar, an unlocked sample
            // shows the sample panel, and an unlocked non-sample shows the scroller.
            llSample.isVisible = menuItem.isSample && !menuItem.isLocked
            scroller.isVisible = !menuItem.isSample && !menuItem.isLocked

            // With auto-light on, the icon tint and text both turn blue and the button gets the
            // active highlight background. Otherwise they use the brand colour and the plain
            // highlight.
            val color =
                if (menuItem.isAutoLightOn) ContextCompat.getColor(context, R.color.blue) else ContextCompat.getColor(context, R.color.brand)
            btnAutoLight.apply {
                imageView.setColorFilter(color)
                textView.setTextColor(color)
                if (menuItem.isAutoLightOn) {
                    setBackgroundResource(R.drawable.ripple_layer_action_view_highlight_actived)
                } else {
                    setBackgroundResource(R.drawable.ripple_layer_action_view_highlight)
                }
            }
        }
    }
}
