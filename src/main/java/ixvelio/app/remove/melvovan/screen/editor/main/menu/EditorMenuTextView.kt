/*
 * Shows the editing menu for one text layer. Init inflates the layout, binds it and wires every
 * option button through a debounced click listener. Each listener passes the clicked view and the
 * current item to `callback`, and palette picks go to `colorCallback`. `setItem` must run before
 * any click reaches `getMenuItem`. It fills the title and the styled preview, and marks the text
 * color in the palette. It also switches between the options scroller and the unlock panel based
 * on the lock flag.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.android.billingclient.api.q0
import com.facebook.appevents.h_2
import editor.menu.EditorMenuBaseView
import editor.menu.LayerCallbacks
import editor.menu.LayerItem
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.customview.LayerActionItemView
import textstyle.applyTextStyle
import viewbinding.EditorMenuTextBinding

class EditorMenuTextView(context: Context, attrs: AttributeSet?) : EditorMenuBaseView(context, attrs) {

    /**
     * Built lazily on first access, which happens inside init when the palette list is wired.
     */
    private val colorEpoxyController by lazy(app.editor.submenu.ColorPickerControllerFactory.defaultPalette)

    /**
     * Accessing this before `setItem` throws an `UninitializedPropertyAccessException`, so a click
     * that arrives before `setItem` fails in `getMenuItem`.
     */
    private lateinit var item: EditorMenuTextItem
    override fun getMenuItem(): LayerItem = item


    /**
     * These overrides give the base class views from this layout, so they depend on `binding`,
     * which init assigns.
     */
    override fun getOptionLockView(): LayerActionItemView {
        return binding.optionLock
    }

    override fun getShadowView(): LayerActionItemView {
        return binding.btnShadow
    }

    override fun getOutlineView(): LayerActionItemView {
        return binding.btnOutline
    }

    override fun getAdjustView(): LayerActionItemView {
        return binding.optionAdjust
    }

    /**
     * Assigned exactly once, in init, right after inflation.
     */
    val binding: EditorMenuTextBinding

    override fun getScrollView(): NestedScrollView {
        return binding.scroller
    }

    init {
        // Inflating with this view as root attaches the children, so `bind(this)` can find them by
        // id.
        LayoutInflater.from(context).inflate(R.layout.editor_menu_text, this)
        binding = EditorMenuTextBinding.bind(this)
        with(binding) {
            // Every button forwards its own view, so the receiver can tell the actions apart by
            // the view's id.
            h_2.setDebouncedClickListener(btnOutline) {
                callback?.invoke(it, getMenuItem())
            }
            h_2.setDebouncedClickListener(btnShadow) {
                callback?.invoke(it, getMenuItem())
            }
            h_2.setDebouncedClickListener(optionAdjust) {
                callback?.invoke(it, getMenuItem())
            }
            h_2.setDebouncedClickListener(optionEditText) {
                callback?.invoke(it, getMenuItem())
            }
            h_2.setDebouncedClickListener(optionStyle) {
                callback?.invoke(it, getMenuItem())
            }
            h_2.setDebouncedClickListener(optionAlignment) {
                callback?.invoke(it, getMenuItem())
            }
            h_2.setDebouncedClickListener(optionTransform) {
                callback?.invoke(it, getMenuItem())
            }
            h_2.setDebouncedClickListener(optionDuplicate) {
                callback?.invoke(it, getMenuItem())
            }
            h_2.setDebouncedClickListener(optionDelete) {
                callback?.invoke(it, getMenuItem())
            }
            h_2.setDebouncedClickListener(optionLock) {
                callback?.invoke(it, getMenuItem())
            }
            h_2.setDebouncedClickListener(btnReset) {
                callback?.invoke(it, getMenuItem())
            }
            // The unlock button sits inside the panel shown only for locked items.
            h_2.setDebouncedClickListener(llUnlock.llLockBtnUnlock) {
                callback?.invoke(it, getMenuItem())
            }


            rvColor.setItemSpacingDp(8)
            rvColor.setController(colorEpoxyController)
            // Palette clicks are routed to `colorCallback` together with the current item, not to
            // `callback`.
            colorEpoxyController.setCallbacks(LayerCallbacks(
                {
                    colorCallback?.invoke(it, getMenuItem())
                },
                this@EditorMenuTextView
            ))
        }
    }

    /**
     * The listeners read this at click time, so it can be assigned after construction; while it is
     * null, clicks do nothing.
     */
    var callback: ((View, LayerItem) -> Unit)? = null
    var colorCallback: ((Any?, LayerItem) -> Unit)? = null

    fun setItem(item: EditorMenuTextItem) {
        this.item = item
        with(binding) {
            title.text = item.title
            preview.applyTextStyle(
                font = item.textItem.font,
                st = item.textItem.textStyle
            )
            // White text is shown in light gray so it stays visible in the preview
            preview.setTextColor(
                if (item.textItem.textColor != Color.WHITE) {
                    item.textItem.textColor
                } else {
                    Color.LTGRAY
                }
            )
            // Selection in the palette follows the item's real text color, not the gray preview
            // color.
            colorEpoxyController.setSelectedItem(item.textItem.textColor.q0())
            refreshOptions()
            refreshState()
            // These two visibilities are always opposite: a locked item shows only the unlock
            // panel.
            llUnlock.root.isVisible = item.isLocked
            scroller.isVisible = !item.isLocked
        }

    }

    /**
     * Each call installs a new debounced listener on `btnDone` that hands `btnDone` itself to the
     * given listener.
     */
    fun setDoneClickListener(listener: View.OnClickListener) {
        h_2.setDebouncedClickListener(binding.btnDone) {
            listener.onClick(binding.btnDone)
        }
    }

}
