package ixvelio.app.remove.melvovan.screen.editor.main

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import ads.rewarded.RewardedAdManager
import app.billing.BitmapUtils
import app.editor.actions.EditorViewModel2
import app.lanrevan.BaseToolActivity
import app.melvovan.layer.ImageMenuItemView
import app.melvovan.layer.TextLayerView
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuTransformView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.AdjustListener
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import com.facebook.appevents.h_2
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import editor.menu.LayerItem
import history.LayerHistoryState
import history.ResizeHistoryState
import history.UndoRedoAction
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuMainView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewLayout
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerLayout
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity
import ixvelio.app.remove.screen.removebg.editbackground.DownloadPopupAction
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import layer.wrapper.LayerView
import layer.wrapper.LayerWrapperView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The layer editor: the template's background and concept layers on a canvas of its aspect ratio
 * (the extra "data", see [newIntent]), text layers from the add-text dialog, undo and redo of the
 * layer changes, and save, which draws the layers into an image behind the snap_bg gate: premium
 * saves at once, a free user under the daily limit gets the tier sheet (rewarded ad or paywall),
 * over it the daily-limit sheet.
 */
class LayerEditorActivity : BaseToolActivity() {

    /** Runs once when the paywall comes back with RESULT_OK, and is cleared either way. */
    @JvmField
    var pendingTask: (() -> Unit)? = null

    /** The paywall (and picker) launcher; a purchase runs the pending task. */
    @JvmField
    val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                pendingTask?.invoke()
            }
            pendingTask = null
        }

    /** The rewarded ad behind the popup's standard option. */
    @JvmField
    val lazyPreview: Lazy<RewardedAdManager> = inject()

    val viewModel: EditorViewModel2 by viewModel()

    lateinit var template: Template
        private set

    lateinit var aspectRatio: AspectRatio
        private set

    lateinit var layerContainer: LayerLayout
        private set

    lateinit var saveButton: SaveButton
        private set

    private lateinit var undoButton: ImageView
    private lateinit var redoButton: ImageView

    /** The layers above the background, bottom first, as the layer container stacks them. */
    private val layers = ArrayList<LayerItem>()

    var backgroundItem: EditorMenuBackgroundItem? = null
        private set

    /** The text layer the add-text dialog edits; null when it adds a new one. */
    private var editingTextItem: EditorMenuTextItem? = null

    /** The last image saved from this editor. */
    var saveImageResult: SaveImageResult? = null
        private set

    private var saveJob: Job? = null

    /** The resize screen; its result resizes the canvas (recorded for undo). */
    private val resizeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            @Suppress("DEPRECATION")
            val resize = result.data?.getParcelableExtra<ResizeActivity.ResizeResult>("result")
            if (result.resultCode == RESULT_OK && resize != null) {
                applyResize(resize)
                pushHistory(ResizeHistoryState(resize))
            }
        }

    /** The own photo picked on the insert sheet, cut out by DetectAndRemoveBackgroundActivity. */
    private val cutoutLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onCutoutResult(it) }

    override fun getToolViewModel(): EditorViewModel2 = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        template = intent.getParcelableExtra<Parcelable>("data") as Template
        aspectRatio = template.aspectRatio
        setContentView(R.layout.activity_layer_editor)

        findViewById<EditorPreviewLayout>(R.id.layer_preview_container)!!.aspectRatio = aspectRatio
        layerContainer = findViewById<LayerLayout>(R.id.layer_container)!!
        saveButton = findViewById<SaveButton>(R.id.save)!!
        undoButton = findViewById<ImageView>(R.id.undo)!!
        redoButton = findViewById<ImageView>(R.id.redo)!!

        // The canvas takes the largest size of the template's ratio that fits the preview area.
        val outer = findViewById<View>(R.id.view_preview_outer)!!
        previewOuter = outer
        outer.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            fitCanvas(right - left, bottom - top)
        }

        h_2.U(findViewById<View>(R.id.back)!!) { finish() }
        h_2.U(undoButton) { undo() }
        h_2.U(redoButton) { redo() }
        saveButton.setOnClick { onSaveClicked() }
        findViewById<EditorMenuMainView>(R.id.menu_main)!!.addTextCallback = {
            Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_ADD_TEXT", Bundle())
            openTextEditor(null)
        }
        findViewById<EditorMenuMainView>(R.id.menu_main)!!.resizeCallback = {
            Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_RESIZE", Bundle())
            openResize()
        }
        layerContainer.setOnTouchListener { _, event -> onCanvasTouch(event) }
        setUpLayerMenus()
        setUpLayerMenus2()
        supportFragmentManager.setFragmentResultListener("AddTextDialogFragment", this) { _, result ->
            onTextResult(result)
        }
        findViewById<EditorMenuMainView>(R.id.menu_main)!!.insertCallback = { openInsertLayer() }
        supportFragmentManager.setFragmentResultListener(app.insertlayer.InsertNewLayerBottomSheetFragment.REQUEST_KEY, this) { _, result ->
            onInsertLayerResult(result, cutoutLauncher)
        }

        loadTemplate()
        updateUndoRedoState()
    }

    override fun onResume() {
        super.onResume()
        saveButton.state = if (viewModel.isLimitReached("snap_bg")) app.lazyview.RemoveBgButtonState.LIMIT
        else app.lazyview.RemoveBgButtonState.ENABLE
    }

    private lateinit var previewOuter: View

    private fun fitCanvas(width: Int, height: Int) {
        if (width <= 0 || height <= 0) return
        val size = c_2.f0(aspectRatio.width.toFloat() / aspectRatio.height, width, height)
        val lp = layerContainer.layoutParams
        if (lp.width == size.width && lp.height == size.height) return
        lp.width = size.width
        lp.height = size.height
        layerContainer.layoutParams = lp
        // Each layer places itself from its parent's size: place them again once it is laid out.
        layerContainer.post {
            for (i in 0 until layerContainer.childCount) {
                val child = layerContainer.getChildAt(i)
                if (child is LayerView) child.setTransform(child.transformInfo)
            }
        }
    }

    /**
     * The template's background, then each concept as a layer, bottom first: an image concept as
     * an image layer, a text concept as a text layer.
     */
    private fun loadTemplate() {
        applyBackgroundItem(backgroundItemOf(template.background ?: Background()))
        for (concept in template.concepts) {
            val image = c_2.I(concept, aspectRatio, View.generateViewId())
            val item: LayerItem = image?.copy(uri = resolveUri(image.uri.toString())) ?: textItemOf(concept) ?: continue
            addLayerView(item, layers.size)
            layers.add(item)
        }
    }

    /**
     * A text concept as a text layer: its content, size, colour, letter spacing, caps and alignment
     * drawn as the add-text dialog's text is, placed at the concept's centre, rotation and scale.
     * Null when the concept has no text.
     */
    private fun textItemOf(concept: Concept): EditorMenuTextItem? {
        val text = concept.text ?: return null
        val content = text.content?.takeIf { it.isNotBlank() } ?: return null
        val color = runCatching { Color.parseColor(text.color) }.getOrDefault(Color.BLACK)
        val gravity = when (text.alignment?.lowercase()) {
            "left", "start" -> Gravity.START
            "right", "end" -> Gravity.END
            else -> Gravity.CENTER
        }
        val textItem = TextItem(concept.id ?: content, content, 0, text.fontSize ?: 80f, color, Color.TRANSPARENT,
            allCaps = text.isAllCaps == true, characterSpacing = text.characterSpacing ?: 0f, gravity = gravity)
        val built = c_2.J(this, textItem, aspectRatio, View.generateViewId())
        val position = concept.position
        return built.copy(
            transformInfo = built.transformInfo.copy(
                rotation = position.rotation360,
                scaleX = if (position.isFlipHorizontal == true) -position.scale else position.scale,
                scaleY = if (position.isFlipVertical == true) -position.scale else position.scale,
                centerX = position.center.x,
                centerY = position.center.y,
            ),
            isLocked = concept.isLocked == true,
            isShow = concept.isHidden != true,
        )
    }

    /**
     * The background layer: its image (placed by its position, else centred at its own size, else
     * filling the canvas) or its colour over the whole canvas.
     */
    private fun backgroundItemOf(bg: Background): EditorMenuBackgroundItem {
        val image = bg.image
        val path = image?.path ?: image?.originPath
        val position = bg.position
        val info = when {
            path != null && image != null && position != null -> LayerTransformInfo(
                position.rotation360, position.scale, position.scale, position.center.x, position.center.y,
                image.width.toInt(), aspectRatio.width, image.height.toInt(),
            )
            path != null && image != null && image.width > 0 -> LayerTransformInfo(
                imageWidth = image.width.toInt(), aspectWidth = aspectRatio.width, imageHeight = image.height.toInt(),
            )
            else -> LayerTransformInfo(imageWidth = aspectRatio.width, aspectWidth = aspectRatio.width, imageHeight = aspectRatio.height)
        }
        return EditorMenuBackgroundItem(
            color = bg.color,
            uri = path?.let { resolveUri(it) },
            title = bg.label ?: getString(R.string.common_background),
            layerId = layerContainer.getBackgroundView().id,
            transformInfo = info,
            generationStyleId = bg.generationStyleId,
        )
    }

    fun applyBackgroundItem(item: EditorMenuBackgroundItem) {
        backgroundItem = item
        layerContainer.getBackgroundView().setData(item)
    }

    /** A plain file path as a file uri; anything else parsed as it is. */
    private fun resolveUri(path: String): Uri =
        if (path.startsWith("/")) Uri.fromFile(File(path)) else Uri.parse(path)

    /** The layers above the background, bottom first. */
    fun getLayerItems(): List<LayerItem> = layers.toList()

    fun findLayer(layerId: Int): LayerItem? = layers.firstOrNull { it.layerId == layerId }

    private fun addLayerView(item: LayerItem, position: Int) {
        val view: LayerWrapperView = when (item) {
            is EditorMenuTextItem -> TextLayerView(this, null, 0)
            else -> ImageMenuItemView(this, null, 0)
        }
        // Above the background view, which is the container's first child.
        layerContainer.addView(view, position + 1)
        view.layoutParams = android.widget.FrameLayout.LayoutParams(
            android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
            android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
        )
        view.id = item.layerId
        view.setData(item)
    }

    /** Puts [item] on top of the layers; recorded for undo when [recordHistory]. */
    fun addLayer(item: LayerItem, recordHistory: Boolean) = insertLayer(item, layers.size, recordHistory)

    fun insertLayer(item: LayerItem, position: Int, recordHistory: Boolean) {
        val at = position.coerceIn(0, layers.size)
        addLayerView(item, at)
        layers.add(at, item)
        if (recordHistory) pushHistory(LayerHistoryState(UndoRedoAction.ADD, item, at))
    }

    fun removeLayer(item: LayerItem, recordHistory: Boolean) {
        val at = layers.indexOfFirst { it.layerId == item.layerId }
        if (at < 0) return
        val removed = layers.removeAt(at)
        layerContainer.findViewById<View>(item.layerId)?.let { layerContainer.removeView(it) }
        if (recordHistory) pushHistory(LayerHistoryState(UndoRedoAction.DELETE, removed, at))
    }

    /** Replaces layer [old] by [new] (same layer id); recorded for undo when [recordHistory]. */
    fun updateLayer(old: LayerItem, new: LayerItem, recordHistory: Boolean) {
        if (new is EditorMenuBackgroundItem) return applyBackgroundItem(new).also { if (recordHistory) pushHistory(LayerHistoryState(UndoRedoAction.REPLACE, new, -1, old)) }
        val at = layers.indexOfFirst { it.layerId == old.layerId }
        if (at < 0) return
        val previous = layers[at]
        layers[at] = new
        (layerContainer.findViewById<View>(new.layerId) as? LayerWrapperView)?.setData(new)
        if (recordHistory) pushHistory(LayerHistoryState(UndoRedoAction.REPLACE, new, at, previous))
    }

    lateinit var menuImage: EditorMenuImageView
        private set
    lateinit var menuText: EditorMenuTextView
        private set
    lateinit var subMenuOutline: EditorSubMenuOutlineView
        private set
    lateinit var subMenuShadow: EditorSubMenuShadowView
        private set
    lateinit var subMenuAdjust: EditorSubmenuAdjustView
        private set
    lateinit var subMenuTransform: EditorSubMenuTransformView
        private set

    /**
     * The selected layer's menu and its submenus (adjust, outline, shadow): each change a
     * submenu reports restyles the layer it was opened on (recorded for undo); an adjust slider
     * being dragged only previews on the layer's view. Done goes back up one menu.
     */
    private fun setUpLayerMenus() {
        menuImage = findViewById(R.id.menu_image)!!
        subMenuOutline = findViewById(R.id.sub_menu_outline)!!
        subMenuShadow = findViewById(R.id.sub_menu_shadow)!!
        subMenuAdjust = findViewById(R.id.sub_menu_adjust)!!
        subMenuTransform = findViewById(R.id.sub_menu_transform)!!
        subMenuTransform.callback = { item -> restyle(item) { withTransform(it, item.transformInfo) } }
        menuImage.callback = { view, item -> onLayerMenuClick(view, item) }
        menuImage.setDoneClickListener { selectLayer(null) }
        menuText = findViewById(R.id.menu_text)!!
        menuText.callback = { view, item -> onLayerMenuClick(view, item) }
        menuText.setDoneClickListener { selectLayer(null) }
        // A swatch or the colour picker gives its "#RRGGBB" (or "#AARRGGBB") colour.
        menuText.colorCallback = { color, item ->
            if (color is String) restyle(item) { (it as EditorMenuTextItem).copy(textItem = it.textItem.copy(textColor = Color.parseColor(color))) }
        }
        subMenuOutline.callback = { item, outline -> restyle(item) { d_2.O(it, null, null, null, outline, null, 247) } }
        subMenuShadow.callback = { item, shadow -> restyle(item) { d_2.O(it, null, null, shadow, null, null, 251) } }
        subMenuAdjust.setAdjustListener(object : AdjustListener {
            override fun previewAdjusts(item: LayerItem, adjusts: List<LayerAdjust>) {
                (layerContainer.findViewById<View>(item.layerId) as? LayerWrapperView)?.setFilter(adjusts)
            }

            override fun updateAdjusts(item: LayerItem, adjusts: List<LayerAdjust>) =
                restyle(item) { d_2.O(it, null, null, null, null, adjusts, 239) }
        })
        val closeSubMenu = { view: View -> view.visibility = View.GONE; selectLayer(selectedLayer?.let { findLayer(it.layerId) }) }
        subMenuOutline.setDoneClickListener(closeSubMenu)
        subMenuShadow.setDoneClickListener(closeSubMenu)
        subMenuAdjust.setDoneClickListener(closeSubMenu)
        subMenuTransform.setDoneClickListener(closeSubMenu)
    }

    /** The layer whose menu shows; null while the main menu shows. */
    var selectedLayer: LayerItem? = null
        private set

    /** Shows [item]'s menu (the image or text layer menu) in place of the main menu, or the main menu for null. */
    fun selectLayer(item: LayerItem?) {
        selectedLayer = item
        for (i in 0 until layerContainer.childCount) {
            val child = layerContainer.getChildAt(i)
            child.isSelected = item != null && child.id == item.layerId
        }
        for (menu in listOf<View>(subMenuOutline, subMenuShadow, subMenuAdjust, subMenuTransform)) menu.visibility = View.GONE
        if (item is EditorMenuImageItem) menuImage.setItem(item)
        menuImage.visibility = if (item is EditorMenuImageItem) View.VISIBLE else View.GONE
        if (item is EditorMenuTextItem) menuText.setItem(item)
        menuText.visibility = if (item is EditorMenuTextItem) View.VISIBLE else View.GONE
        findViewById<View>(R.id.menu_main)!!.visibility = if (item is EditorMenuImageItem || item is EditorMenuTextItem) View.GONE else View.VISIBLE
        showBackgroundMenu(item)
    }

    /** The layer menu's options: adjust, shadow, outline and transform open their submenu on the layer; delete and lock. */
    private fun onLayerMenuClick(view: View, item: LayerItem) {
        val submenu: View? = when (view.id) {
            R.id.option_adjust -> subMenuAdjust.also { it.setItem(item) }
            R.id.btn_shadow -> subMenuShadow.also { it.setItem(item) }
            R.id.btn_outline -> subMenuOutline.also { it.setItem(item) }
            R.id.option_transform -> subMenuTransform.also { it.setItem(item) }
            else -> null
        }
        if (submenu != null) {
            menuImage.visibility = View.GONE
            menuText.visibility = View.GONE
            submenu.visibility = View.VISIBLE
            return
        }
        when (view.id) {
            R.id.option_edit_text -> openTextEditor(item as EditorMenuTextItem)
            R.id.option_delete, R.id.option_sample_delete -> {
                removeLayer(item, true)
                selectLayer(null)
            }
            R.id.option_lock, R.id.ll_lock_btn_unlock -> findLayer(item.layerId)?.let {
                updateLayer(it, item, true)
                selectLayer(item)
            }
        }
    }

    /** Replaces [item]'s layer by [change] of it as it is now (recorded for undo). */
    private fun restyle(item: LayerItem, change: (LayerItem) -> LayerItem) {
        val current = findLayer(item.layerId) ?: return
        updateLayer(current, change(current), true)
    }

    /** The layer a finger drags: its view, the layer as it was when the finger went down, and where. */
    private var dragged: Triple<LayerWrapperView, LayerItem, PointF>? = null

    /**
     * Touch on the canvas: a finger put on a shown, unlocked layer (the topmost one under it)
     * drags that layer, and when it lifts the layer keeps its new place (recorded for undo); a tap
     * that does not move selects the layer and shows its menu (EditorPreviewView's gestures).
     */
    private fun onCanvasTouch(event: MotionEvent): Boolean {
        val drag = dragged
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val item = layers.lastOrNull { it.isShow && !it.isLocked && isUnder(it, event.x, event.y) }
                val view = item?.let { layerContainer.findViewById<View>(it.layerId) as? LayerWrapperView }
                dragged = if (item != null && view != null) Triple(view, item, PointF(event.x, event.y)) else null
                if (dragged == null) selectLayer(null)
            }
            MotionEvent.ACTION_MOVE -> if (drag != null) {
                drag.first.setTransform(movedBy(drag.second.transformInfo, event.x - drag.third.x, event.y - drag.third.y))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (drag != null) {
                dragged = null
                val dx = event.x - drag.third.x
                val dy = event.y - drag.third.y
                val slop = android.view.ViewConfiguration.get(this).scaledTouchSlop
                if (event.actionMasked == MotionEvent.ACTION_CANCEL) {
                    drag.first.setTransform(drag.second.transformInfo)
                } else if (dx * dx + dy * dy <= slop * slop) {
                    drag.first.setTransform(drag.second.transformInfo)
                    selectLayer(findLayer(drag.second.layerId))
                } else {
                    val item = findLayer(drag.second.layerId) ?: return true
                    updateLayer(item, withTransform(item, movedBy(drag.second.transformInfo, dx, dy)), true)
                }
            }
        }
        return true
    }

    /** [info] with its centre moved by (dx, dy) pixels of the canvas. */
    private fun movedBy(info: LayerTransformInfo, dx: Float, dy: Float) = info.copy(
        centerX = info.centerX + dx / layerContainer.width,
        centerY = info.centerY + dy / layerContainer.height,
    )

    /** Whether the canvas point (x, y) falls on [item]'s shown image, turned with it. */
    private fun isUnder(item: LayerItem, x: Float, y: Float): Boolean {
        val main = (layerContainer.findViewById<View>(item.layerId) as? LayerWrapperView)?.mainView ?: return false
        val info = item.transformInfo
        val angle = Math.toRadians(-info.rotation.toDouble())
        val px = x - info.centerX * layerContainer.width
        val py = y - info.centerY * layerContainer.height
        val rx = px * kotlin.math.cos(angle) - py * kotlin.math.sin(angle)
        val ry = px * kotlin.math.sin(angle) + py * kotlin.math.cos(angle)
        return kotlin.math.abs(rx) <= main.width * kotlin.math.abs(main.scaleX) / 2 &&
            kotlin.math.abs(ry) <= main.height * kotlin.math.abs(main.scaleY) / 2
    }

    private fun withTransform(item: LayerItem, info: LayerTransformInfo): LayerItem = when (item) {
        is EditorMenuImageItem -> item.copy(transformInfo = info)
        is EditorMenuTextItem -> item.copy(transformInfo = info)
        else -> item
    }

    /** Opens the add-text dialog, on [item]'s text when it edits a text layer. */
    fun openTextEditor(item: EditorMenuTextItem?) {
        editingTextItem = item
        val dialog = AddTextDialogFragment()
        dialog.show(supportFragmentManager, "AddTextDialogFragment")
    }

    /**
     * The add-text dialog's result: blank text removes the edited layer, other text replaces the
     * edited layer's text (keeping its place) or adds a new centred text layer.
     */
    private fun onTextResult(result: Bundle) {
        val item = editingTextItem
        editingTextItem = null
        @Suppress("DEPRECATION")
        val textItem = result.getParcelable<TextItem>("data") ?: return
        if (textItem == item?.textItem) return
        if (textItem.text.isBlank()) {
            if (item != null) removeLayer(item, true)
        } else if (item != null) {
            val current = findLayer(item.layerId) as? EditorMenuTextItem ?: return
            val built = c_2.J(this, textItem, aspectRatio, current.layerId)
            updateLayer(
                current,
                current.copy(
                    textItem = textItem,
                    transformInfo = current.transformInfo.copy(
                        imageWidth = built.transformInfo.imageWidth,
                        aspectWidth = built.transformInfo.aspectWidth,
                        imageHeight = built.transformInfo.imageHeight,
                    ),
                ),
                true,
            )
        } else {
            addLayer(c_2.J(this, textItem, aspectRatio, View.generateViewId()), true)
        }
    }

    private fun pushHistory(state: UndoRedoLayerState) {
        viewModel.undoRedoManager.push(state)
        updateUndoRedoState()
    }

    fun updateUndoRedoState() {
        val history = viewModel.undoRedoManager
        undoButton.isEnabled = history.undoStack.isNotEmpty()
        undoButton.alpha = if (undoButton.isEnabled) 1f else 0.4f
        redoButton.isEnabled = history.redoStack.isNotEmpty()
        redoButton.alpha = if (redoButton.isEnabled) 1f else 0.4f
    }

    /** Reverts the last change: the top undo entry moves to the redo stack. */
    fun undo() {
        Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_UNDO", Bundle())
        val history = viewModel.undoRedoManager
        val action = history.peekUndo() ?: return
        history.redoStack.push(history.undoStack.pop())
        if (action is LayerHistoryState) {
            when (action.type) {
                UndoRedoAction.ADD -> removeLayer(action.layer, false)
                UndoRedoAction.DELETE -> insertLayer(action.layer, action.position, false)
                else -> action.previousLayer?.let { updateLayer(action.layer, it, false) }
            }
        } else if (action is ResizeHistoryState) {
            // Undone by the opposite resize: back to the old ratio, with the other crop mode.
            val r = action.result
            applyResize(ResizeActivity.ResizeResult(r.newAspectRatio, r.originalAspectRatio, if (r.type == "FILL") "FIT" else "FILL"))
        }
        updateUndoRedoState()
    }

    /** Applies the last undone change again: the top redo entry returns to the undo stack. */
    fun redo() {
        Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_REDO", Bundle())
        val history = viewModel.undoRedoManager
        if (history.redoStack.isEmpty()) return
        val action = history.redoStack.pop()
        history.undoStack.push(action)
        if (action is LayerHistoryState) {
            when (action.type) {
                UndoRedoAction.ADD -> insertLayer(action.layer, action.position, false)
                UndoRedoAction.DELETE -> removeLayer(action.layer, false)
                else -> action.previousLayer?.let { updateLayer(it, action.layer, false) }
            }
        } else if (action is ResizeHistoryState) {
            applyResize(action.result)
        }
        updateUndoRedoState()
    }

    /**
     * Opens the resize screen (PreviewResizeCoroutine) with the canvas's ratio, its background and
     * the layers above it drawn into a temporary PNG.
     */
    fun openResize() {
        lifecycleScope.launch {
            val bitmap = Bitmap.createBitmap(aspectRatio.width, aspectRatio.height, Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(bitmap)
            for (i in 0 until layerContainer.childCount) {
                val child = layerContainer.getChildAt(i)
                if (child is LayerWrapperView && child.visibility == View.VISIBLE) child.drawOn(canvas)
            }
            val uri = withContext(Dispatchers.IO) {
                BitmapUtils.saveTempBitmap(bitmap, null, Bitmap.CompressFormat.PNG)
            } ?: return@launch
            val background = backgroundItem ?: return@launch
            val data = ResizeActivity.ResizeData(aspectRatio, background, uri)
            resizeLauncher.launch(Intent(this@LayerEditorActivity, ResizeActivity::class.java).putExtra("data", data))
        }
    }

    /**
     * Resizes the canvas to the result's new ratio (ResizeLayersCoroutine): the old canvas is
     * fitted ("FIT") into or made to cover ("FILL") the new one, and every layer keeps its place
     * and size in it; a colour background fills the new canvas.
     */
    fun applyResize(result: ResizeActivity.ResizeResult) {
        val old = result.originalAspectRatio
        val new = result.newAspectRatio
        val ratio = old.width.toFloat() / old.height
        val scaled = if (result.type == "FILL") c_2.g0(ratio, new.width, new.height) else c_2.f0(ratio, new.width, new.height)
        fun rescale(info: LayerTransformInfo): LayerTransformInfo {
            if (info.aspectWidth <= 0) return info
            val scale = scaled.width.toFloat() / info.aspectWidth
            return info.copy(
                scaleX = info.scaleX * scale,
                scaleY = info.scaleY * scale,
                centerX = (info.centerX - 0.5f) * scaled.width / new.width + 0.5f,
                centerY = (info.centerY - 0.5f) * scaled.height / new.height + 0.5f,
                aspectWidth = new.width,
            )
        }
        aspectRatio = new
        findViewById<EditorPreviewLayout>(R.id.layer_preview_container)!!.aspectRatio = new
        for (i in layers.indices) {
            val item = layers[i]
            val info = rescale(item.transformInfo)
            layers[i] = when (item) {
                is EditorMenuImageItem -> item.copy(transformInfo = info)
                is EditorMenuTextItem -> item.copy(transformInfo = info)
                else -> item
            }
            (layerContainer.findViewById<View>(item.layerId) as? LayerView)?.setTransform(info)
        }
        backgroundItem?.let { bg ->
            val info = if (bg.uri == null) LayerTransformInfo(imageWidth = new.width, aspectWidth = new.width, imageHeight = new.height)
            else rescale(bg.transformInfo)
            applyBackgroundItem(bg.copy(transformInfo = info))
        }
        val lp = layerContainer.layoutParams
        lp.width = 1
        lp.height = 1
        fitCanvas(previewOuter.width, previewOuter.height)
    }

    /**
     * Save (LayerEditorTask kinds 10 and 2): premium saves at once; a free user under the daily
     * limit chooses on the tier sheet (DownloadPopupAction kind 3: a rewarded ad, or the paywall),
     * over it the daily-limit sheet shows.
     */
    fun onSaveClicked() {
        Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_SAVE", Bundle())
        if (passSaveGate("snap_bg", { viewModel.isLimitReached("snap_bg") }, DownloadPopupAction(this, 3))) reloadTemplate()
    }

    /**
     * What the save gate runs once the user may save (after a purchase, a watched ad, or at once
     * for premium; layereditor.LayerEditorAction): draws the layers into an image and saves it.
     */
    fun reloadTemplate() {
        saveJob?.cancel()
        saveJob = lifecycleScope.launch {
            val image = layerContainer.renderBitmap(aspectRatio)
            val result = withContext(Dispatchers.IO) {
                BitmapUtils.saveImage(image, getString(R.string.app_name), Bitmap.CompressFormat.PNG)
            }
            if (result != null) {
                saveImageResult = result
                // Counts the save against the snap_bg daily limit.
                viewModel.startPurchase("snap_bg")
                showSavedImageDialogDefaults(this@LayerEditorActivity, result, "", "", null, null, 56)
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 1001

        /**
         * The editor on [template]. [premium] and [editorOption] are the flags the callers pass
         * along with it (kept as extras "premium" and "editor_option").
         */
        @JvmStatic
        fun newIntent(context: Context, template: Template, premium: Boolean, editorOption: Boolean): Intent =
            Intent(context, LayerEditorActivity::class.java)
                .putExtra("data", template)
                .putExtra("premium", premium)
                .putExtra("editor_option", editorOption)
    }
}
