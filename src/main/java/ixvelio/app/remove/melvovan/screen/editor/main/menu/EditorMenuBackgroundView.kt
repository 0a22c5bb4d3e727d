/*
 * Editing panel for a background layer. Construction inflates the layout, checks that every child
 * view exists, builds the binding and attaches numbered action handlers to the buttons and to the
 * color palette. setItem must run before anything reads item or getMenuItem, because item is
 * lateinit. It fills the preview, title and palette selection and shows either the unlock panel or
 * the options scroller, depending on the lock flag. The done button gets its listener only through
 * setDoneClickListener.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.appevents.h_2
import editor.menu.BackgroundMenuActionHandler
import editor.menu.ControllerFactory
import editor.menu.EditorMenuBaseView
import editor.menu.LayerCallbacks
import editor.menu.LayerItem
import editor.menu.ViewClickAdapter
import app.binding.LayerLockBinding
import app.binding.LayerMenuBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.customview.LayerActionItemView
import thumbnail.setupBgInfo
import androidx.viewbinding.ViewBindings

class EditorMenuBackgroundView(
    context: Context,
    attrs: AttributeSet?
) : EditorMenuBaseView(context, attrs) {

    val binding: LayerMenuBinding

    /**
     * Assigned only in setItem. Reading it before then, directly or through getMenuItem, throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var item: EditorMenuBackgroundItem

    override fun getMenuItem(): LayerItem = item
    override fun getScrollView(): NestedScrollView = binding.scroller
    override fun getOptionLockView(): LayerActionItemView = binding.optionLock

    /**
     * Built on first access, which happens in init when the palette is attached. The cast throws
     * ClassCastException if the factory returns another controller type.
     */
    private val colorEpoxyController: ColorEpoxyController by lazy { ControllerFactory.colorPaletteFactory() as ColorEpoxyController }

    init {
        // Attaching to this makes the layout's views children of this view, so the lookups below
        // search within it.
        LayoutInflater.from(context).inflate(R.layout.editor_menu_background, this)

        // Every view of the layout is required; the first one missing aborts with its resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val btnDone = ViewBindings.findChildViewById<View>(this, R.id.btn_done) as TextView? ?: missingView(R.id.btn_done)
        val btnReplace = ViewBindings.findChildViewById<View>(this, R.id.btn_replace) as LayerActionItemView?
            ?: missingView(R.id.btn_replace)
        val generateBackground = ViewBindings.findChildViewById<View>(this, R.id.generate_background) as TextView?
            ?: missingView(R.id.generate_background)
        val icRegenerateBg = ViewBindings.findChildViewById<View>(this, R.id.ic_regenerate_bg) as ImageView?
            ?: missingView(R.id.ic_regenerate_bg)
        val llUnlockView = ViewBindings.findChildViewById<View>(this, R.id.ll_unlock) ?: missingView(R.id.ll_unlock)
        val llUnlock = LayerLockBinding.bind(llUnlockView)
        // Looked up only so that a missing view fails early; the result is not kept in the
        // binding.
        ViewBindings.findChildViewById<View>(this, R.id.option_container) as LinearLayout? ?: missingView(R.id.option_container)
        val optionDelete = ViewBindings.findChildViewById<View>(this, R.id.option_delete) as LayerActionItemView?
            ?: missingView(R.id.option_delete)
        val optionLock = ViewBindings.findChildViewById<View>(this, R.id.option_lock) as LayerActionItemView?
            ?: missingView(R.id.option_lock)
        val optionTransform = ViewBindings.findChildViewById<View>(this, R.id.option_transform) as LayerActionItemView?
            ?: missingView(R.id.option_transform)
        val preview = ViewBindings.findChildViewById<View>(this, R.id.preview) as EditorMenuThumbnailImageView?
            ?: missingView(R.id.preview)
        val rvColor = ViewBindings.findChildViewById<View>(this, R.id.rv_color) as EpoxyRecyclerView? ?: missingView(R.id.rv_color)
        val scroller = ViewBindings.findChildViewById<View>(this, R.id.scroller) as NestedScrollView? ?: missingView(R.id.scroller)
        val title = ViewBindings.findChildViewById<View>(this, R.id.title) as TextView? ?: missingView(R.id.title)
        // Same presence-only check as option_container.
        ViewBindings.findChildViewById<View>(this, R.id.view_top) as ConstraintLayout? ?: missingView(R.id.view_top)

        binding = LayerMenuBinding(
            this, btnDone, btnReplace, generateBackground, icRegenerateBg, llUnlock,
            optionDelete, optionLock, optionTransform, preview, rvColor, scroller, title
        )

        // Every handler receives this view plus its own index: 0 to 5 for these buttons and 6 for
        // palette callbacks. The index is the only thing telling the handlers apart, so changing a
        // number changes which action a button triggers.
        h_2.setDebouncedClickListener(btnReplace, BackgroundMenuActionHandler(this, 0))
        h_2.setDebouncedClickListener(optionTransform, BackgroundMenuActionHandler(this, 1))
        h_2.setDebouncedClickListener(optionLock, BackgroundMenuActionHandler(this, 2))
        h_2.setDebouncedClickListener(optionDelete, BackgroundMenuActionHandler(this, 3))
        h_2.setDebouncedClickListener(llUnlock.llLockBtnUnlock, BackgroundMenuActionHandler(this, 4))
        h_2.setDebouncedClickListener(generateBackground, BackgroundMenuActionHandler(this, 5))

        // Leaves 8 dp between color swatches.
        rvColor.setItemSpacingDp(8)
        rvColor.setController(colorEpoxyController)
        colorEpoxyController.callbacks = LayerCallbacks(
            BackgroundMenuActionHandler(this, 6),
            this
        )
    }

    /**
     * Nullable listeners; null means none has been assigned.
     */
    var callback: ((View, EditorMenuBackgroundItem) -> Unit)? = null

    var replaceColorCallback: ((EditorMenuBackgroundItem) -> Unit)? = null

    var generateBackgroundCallback: ((EditorMenuBackgroundItem) -> Unit)? = null

    fun setDoneClickListener(listener: View.OnClickListener) {
        h_2.setDebouncedClickListener(binding.btnDone, ViewClickAdapter(0, listener))
    }

    /**
     * True shows the regenerate icon and the in-progress label. False hides the icon and shows the
     * regenerate label.
     */
    fun setGeneratingBackground(isGenerating: Boolean) {
        binding.icRegenerateBg.isVisible = isGenerating
        binding.generateBackground.text = if (isGenerating) {
            context.getString(R.string.background_generating)
        } else {
            context.getString(R.string.regenerate_background)
        }
    }

    fun setItem(menuItem: EditorMenuBackgroundItem) {
        this.item = menuItem
        with(binding) {
            preview.setupBgInfo(menuItem.color, menuItem.uri)
            title.text = menuItem.title
            // The button shows only for a non-blank style id. A null, empty or whitespace-only id
            // such as "  " hides it.
            generateBackground.isVisible =
                menuItem.generationStyleId != null && !menuItem.generationStyleId.isNullOrBlank()
            // Marks the swatch matching the item's color string, which may be null.
            colorEpoxyController.setSelectedItem(menuItem.color)
            updateUnlocks()
            updateTool()
            // Here item is already menuItem. A locked layer shows only the unlock panel and an
            // unlocked one only the options scroller, so exactly one of the two is visible.
            llUnlock.root.isVisible = item.isLocked
            scroller.isVisible = !item.isLocked
        }
    }

}
