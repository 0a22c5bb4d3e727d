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
import app.editor.actions.BitmapBackgroundGenerator
import app.editor.actions.EditorViewModel2
import app.editor.actions.LayerEditorHandler
import app.editor.actions.LayerEditorTask
import app.editor.actions.ImageShapeInsertCoroutine
import app.editor.actions.addGraphicShapeCoroutine
import app.editor.actions.LayerEditorResultListener
import app.editor.actions.MenuActionLambda
import app.editor.actions.PreviewResizeCoroutine
import app.editor.actions.ResizeLayersCoroutine
import app.editor.actions.SaveImageCoroutine
import app.editor.actions.TextColorClickAction
import kotlinx.coroutines.flow.update
import app.editor.actions.loadTemplateCoroutine
import androidx.core.os.bundleOf
import app.insertlayer.InsertNewLayerBottomSheetFragment
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import paywall.PaywallIntents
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
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuContainer
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerTab
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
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

    /** The paywall (and picker) launcher; a purchase runs the pending task (LayerEditorResultListener kind 0). */
    @JvmField
    val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { LayerEditorResultListener(this, 0).onActivityResult(it) }

    /** The layer whose image an insert-sheet pick or a cut-out replaces; null when it adds a new layer. */
    @JvmField
    var pendingLayerId: Int? = null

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
    val saveImageResult: SaveImageResult?
        get() = viewModel.saveImageState.value?.editedImage

    private var saveJob: Job? = null

    /** The resize screen; its result resizes the canvas, recorded for undo (LayerEditorResultListener kind 2). */
    val filePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) LayerEditorResultListener(this, 2).onActivityResult(result)
        }

    /**
     * The own photo picked on the insert sheet, cut out by DetectAndRemoveBackgroundActivity; the
     * cut-out comes back as a layer (LayerEditorResultListener kind 1).
     */
    val videoPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { LayerEditorResultListener(this, 1).onActivityResult(it) }

    /**
     * EditorPreviewView's members the actions use (that view stays out: its gesture handlers are
     * not in the tree): the canvas and its background layer.
     */
    inner class LayerPreview {
        val layerContainerView: LayerLayout get() = layerContainer
        val backgroundId: Int get() = layerContainer.getBackgroundView().id
        val backgroundTransformInfo: LayerTransformInfo get() = layerContainer.getBackgroundView().transformInfo

        /** Puts [item]'s view on top of the canvas (its place in the stack: bringLayersToFront). */
        fun addLayer(item: LayerItem) = addLayerView(item, layerContainer.childCount - 1)

        /** The layer [layerId] at [info], on its view and in the layers. */
        fun updateTransform(layerId: Int, info: LayerTransformInfo) {
            val at = layers.indexOfFirst { it.layerId == layerId }
            if (at >= 0) layers[at] = withTransform(layers[at], info)
            (layerContainer.findViewById<View>(layerId) as? LayerView)?.setTransform(info)
        }
    }

    @get:JvmName("layerPreviewProperty")
    val layerPreview = LayerPreview()

    fun getLayerPreview(): LayerPreview = layerPreview

    /** The preview the template's background goes into (ApplyTemplateBackgroundCoroutine). */
    val editorView get() = layerPreview

    /** The layers as the actions read them: the background layer. */
    inner class LayerController {
        @get:JvmName("backgroundItemProperty")
        val backgroundItem: EditorMenuBackgroundItem get() = this@LayerEditorActivity.backgroundItem!!

        fun getBackgroundItem(): EditorMenuBackgroundItem = backgroundItem

        /** The layers above the background, bottom first. */
        val items: List<LayerItem> get() = getLayerItems()
    }

    /**
     * The views and panels LayerEditorTask and LayerEditorHandler reach: the save button, the
     * bottom menus, the layer stack and the background's menu.
     */
    inner class Binding {
        val saveButton: SaveButton get() = this@LayerEditorActivity.saveButton
        val editorMenu: EditorMenuContainer get() = findViewById(R.id.editor_menu)!!
        val backgroundMenu: EditorMenuBackgroundView get() = findViewById(R.id.menu_background)!!
        val layerPanel = LayerPanel()
    }

    /** The layers' order (the layer list's): an undone removal puts the layer back at its place. */
    inner class LayerPanel {
        fun insertLayer(item: LayerItem, position: Int) = layers.add(position.coerceIn(0, layers.size), item)
    }

    val binding = Binding()

    /**
     * The step before a save's check (LayerEditorTask kind 10): the app asked here for what saving
     * needs; saving into the photos (MediaStore, SDK 29 and up) needs nothing, so it goes on at once.
     */
    inner class SavePreparer {
        fun launch(onReady: () -> Unit, @Suppress("UNUSED_PARAMETER") showLoading: Boolean) = onReady()
    }

    val imagePicker = SavePreparer()

    /** The background generator (ReplaceBackgroundCoroutine): a picked style's background drawn behind the cut-out. */
    val secondaryViewModel: BitmapBackgroundGenerator by viewModel()

    /** The running background generation (LayerEditorHandler kind 5): a new pick cancels it. */
    var layerEditorHelper: Job? = null

    @get:JvmName("layerControllerProperty")
    val layerController = LayerController()

    fun getLayerController(): LayerController = layerController

    /**
     * Replaces [currentLayer] by [newLayer] (recorded for undo when [pushToUndo]); [shouldCropImage]
     * places a background image to cover the canvas. The background's menu shows the new background.
     */
    fun applyLayerUpdate(currentLayer: LayerItem, newLayer: LayerItem, pushToUndo: Boolean, shouldCropImage: Boolean) {
        updateLayer(currentLayer, if (shouldCropImage) coverCanvas(newLayer) else newLayer, pushToUndo)
        backgroundItem?.let { refreshBackgroundMenu(it) }
    }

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

        // The toolbar and the main menu go through LayerEditorTask (back 11, save 10, layer list 5,
        // replace background 6, insert 7, resize 8, add text 9) and LayerEditorHandler (undo 15, redo 16).
        h_2.setDebouncedClickListener(findViewById<View>(R.id.back)!!) { LayerEditorTask(this, 11)() }
        h_2.setDebouncedClickListener(undoButton, LayerEditorHandler(this, 15))
        h_2.setDebouncedClickListener(redoButton, LayerEditorHandler(this, 16))
        saveButton.setOnClick { LayerEditorTask(this, 10)() }
        findViewById<EditorMenuMainView>(R.id.menu_main)!!.addTextCallback = { LayerEditorTask(this, 9)() }
        findViewById<EditorMenuMainView>(R.id.menu_main)!!.resizeCallback = { LayerEditorTask(this, 8)() }
        layerContainer.setOnTouchListener { _, event -> onCanvasTouch(event) }
        setUpLayerMenus()
        setUpLayerMenus2()
        supportFragmentManager.setFragmentResultListener("AddTextDialogFragment", this) { _, result ->
            onTextResult(result)
        }
        findViewById<EditorMenuMainView>(R.id.menu_main)!!.insertCallback = { LayerEditorTask(this, 7)() }
        findViewById<EditorMenuMainView>(R.id.menu_main)!!.replaceBackgroundCallback = { LayerEditorTask(this, 6)() }
        findViewById<EditorMenuMainView>(R.id.menu_main)!!.layerCallback = { LayerEditorTask(this, 5)() }
        supportFragmentManager.setFragmentResultListener(InsertNewLayerBottomSheetFragment.REQUEST_KEY, this, LayerEditorResultListener(this, 3))
        supportFragmentManager.setFragmentResultListener(app.insertlayer.ReplaceBackgroundBottomSheetFragment.REQUEST_KEY, this, LayerEditorResultListener(this, 4))

        loadTemplate()
        updateUndoRedoState()
        // A save's result shows the saved-image dialog once (LayerEditorHandler kind 0); a
        // toolbar refresh shows the undo, redo and save buttons' state anew.
        lifecycleScope.launch {
            viewModel.saveImageState.collect { state -> if (state != null) LayerEditorHandler(this@LayerEditorActivity, 0)(state) }
        }
        lifecycleScope.launch {
            viewModel.toolbarState.collect {
                updateUndoRedoState()
                LayerEditorHandler(this@LayerEditorActivity, 2)(null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The save button shows whether today's snap_bg saves are used up (LayerEditorHandler kind 2).
        LayerEditorHandler(this, 2)(null)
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
        placeLayers()
    }

    /** Each layer places itself from its parent's size: places them again once it is laid out. */
    private fun placeLayers() {
        layerContainer.post {
            for (i in 0 until layerContainer.childCount) {
                val child = layerContainer.getChildAt(i)
                if (child is LayerView) child.setTransform(child.transformInfo)
            }
        }
    }

    /**
     * The template's background, then each concept as a layer, bottom first
     * (LoadTemplateCoroutine: the background and the concepts are read off the main thread).
     */
    private fun loadTemplate() {
        lifecycleScope.launch { loadTemplateCoroutine(template, this@LayerEditorActivity) }
    }

    /**
     * The template's concepts as layers (LoadEditorItemsCoroutine), built where the loader runs
     * and put on the canvas on the main thread, bottom first: an image concept as an image layer,
     * a text concept as a text layer.
     */
    suspend fun collectItems(concepts: List<Concept>, items: ArrayList<LayerItem>) {
        for (concept in concepts) {
            val image = c_2.I(concept, aspectRatio, View.generateViewId())
            items.add(image?.copy(uri = resolveUri(image.uri.toString())) ?: textItemOf(concept) ?: continue)
        }
        withContext(Dispatchers.Main) {
            for (item in items) {
                addLayerView(item, layers.size)
                layers.add(item)
            }
        }
    }

    /** The template's layers are all on the canvas: places them on its laid-out size. */
    fun showLayerPreviewReady() {
        placeLayers()
    }

    /** The template is loaded (background and concepts): nothing to undo yet. */
    fun onTemplateLoaded() {
        updateUndoRedoState()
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
     * Puts [item] on the background layer. A background without a placement (the default
     * transform) spans the canvas: a colour fills it, an image takes its width, centred.
     */
    fun applyBackgroundItem(item: EditorMenuBackgroundItem) {
        val placed = if (item.transformInfo.imageWidth > 0) item
        else item.copy(transformInfo = LayerTransformInfo(imageWidth = aspectRatio.width, aspectWidth = aspectRatio.width, imageHeight = aspectRatio.height))
        backgroundItem = placed
        layerContainer.getBackgroundView().setData(placed)
    }

    /** A plain file path as a file uri; anything else parsed as it is. */
    private fun resolveUri(path: String): Uri =
        if (path.startsWith("/")) Uri.fromFile(File(path)) else Uri.parse(path)

    /** The layers above the background, bottom first. */
    fun getLayerItems(): List<LayerItem> = layers.toList()

    fun findLayer(layerId: Int): LayerItem? = layers.firstOrNull { it.layerId == layerId }

    fun findLayerById(layerId: Int): LayerItem? = findLayer(layerId)

    /** The layer's transform as its view shows it; null when no layer view has that id. */
    fun getLayerTransformInfo(layerId: Int): LayerTransformInfo? =
        (layerContainer.findViewById<View>(layerId) as? LayerView)?.transformInfo

    /** The background's transform in the template's units: the views keep it in those already. */
    fun toScaledTransformInfo(info: LayerTransformInfo): LayerTransformInfo = info

    /** An image concept (a cut-out's place on the canvas) as a new image layer; null without an image. */
    fun createLayerFromConcept(concept: Concept): LayerItem? = c_2.I(concept, aspectRatio, View.generateViewId())

    /** Puts [item] on top of the layers (recorded for undo when [recordHistory]); [select] shows its menu. */
    fun addLayerDefaults(item: LayerItem, recordHistory: Boolean = true, select: Boolean = false) {
        addLayer(item, recordHistory)
        if (select) selectLayer(findLayer(item.layerId))
    }

    fun updateLayerDefaults(currentLayer: LayerItem, newLayer: LayerItem, recordHistory: Boolean = true) =
        updateLayer(currentLayer, newLayer, recordHistory)

    /** The layer with [layer]'s id (or the background) becomes [layer] (undo and redo). */
    fun updateLayerDefaults(layer: LayerItem, recordHistory: Boolean) =
        updateLayer(findLayer(layer.layerId) ?: layer, layer, recordHistory)

    fun removeLayer2(item: LayerItem, recordHistory: Boolean) = removeLayer(item, recordHistory)

    /**
     * The layer [layerId] (or the background, by its view's id) is marked selected on the canvas;
     * [redraw] draws its view anew from the layer.
     */
    fun refreshLayerPreview(layerId: Int, redraw: Boolean) {
        for (i in 0 until layerContainer.childCount) {
            val child = layerContainer.getChildAt(i)
            child.isSelected = child.id == layerId
        }
        if (redraw) findLayer(layerId)?.let { (layerContainer.findViewById<View>(layerId) as? LayerWrapperView)?.setData(it) }
    }

    /** A layer's view tapped: its menu shows. */
    fun handleLayerClick(view: View) = selectLayer(findLayer(view.id))

    /** The canvas's layer views stacked in the layers' order, above the background. */
    fun bringLayersToFront() {
        for (item in layers) layerContainer.findViewById<View>(item.layerId)?.bringToFront()
    }

    /** The layer list shows over the main menu ([menu] true), or the main menu again. */
    fun setMenuVisibility(menu: Boolean) = if (menu) showLayerList() else selectLayer(null)

    /**
     * The sheet for the background's new image (LayerEditorTask kind 6 marks the background
     * first): the replace-background sheet, whose pages (collection, gallery, stock) start at its first.
     */
    fun showInsertLayerSheet(@Suppress("UNUSED_PARAMETER") tab: InsertLayerTab) = openReplaceBackground()

    /** The insert sheet: a new layer for null, else [item]'s image replaced by the pick. */
    fun showNewLayerSheet(item: LayerItem?) {
        if (item == null) return openInsertLayer()
        pendingLayerId = item.layerId
        val sheet = InsertNewLayerBottomSheetFragment()
        sheet.arguments = bundleOf(InsertNewLayerBottomSheetFragment.KEY_NEW_LAYER to false)
        sheet.show(supportFragmentManager, InsertNewLayerBottomSheetFragment.REQUEST_KEY)
    }

    /**
     * Sets the given properties of layer [layerId] (the others as they are); recorded for undo
     * under [action] when one is given.
     */
    fun updateLayerProperties(
        layerId: Int,
        transformInfo: LayerTransformInfo? = null,
        isShow: Boolean? = null,
        isLocked: Boolean? = null,
        shadow: LayerShadow? = null,
        outline: LayerOutline? = null,
        adjusts: List<LayerAdjust>? = null,
        action: UndoRedoAction? = null,
    ) {
        val current = findLayer(layerId) ?: return
        var new = d_2.O(current, isLocked, isShow, shadow, outline, adjusts, 0)
        if (transformInfo != null) new = withTransform(new, transformInfo)
        updateLayer(current, new, false)
        if (action != null) pushHistory(LayerHistoryState(action, new, layers.indexOfFirst { it.layerId == layerId }, current))
    }

    /** An image layer's auto light on or off, with its lit image. */
    fun applyLayerImageOptional(layerId: Int, isAutoLightOn: Boolean, autoLightUri: Uri?) {
        val current = findLayer(layerId) as? EditorMenuImageItem ?: return
        updateLayer(current, current.copy(isAutoLightOn = isAutoLightOn, autoLightUri = autoLightUri), false)
    }

    /** Opens the insert-layer sheet for a new layer. */
    fun openInsertLayer() {
        pendingLayerId = null
        val sheet = InsertNewLayerBottomSheetFragment()
        sheet.arguments = bundleOf(InsertNewLayerBottomSheetFragment.KEY_NEW_LAYER to true)
        sheet.show(supportFragmentManager, InsertNewLayerBottomSheetFragment.REQUEST_KEY)
    }

    /**
     * A graphic of the insert sheet as a new layer (ImageShapeInsertCoroutine), or as the image of
     * the layer whose Replace opened the sheet (addGraphicShapeCoroutine).
     */
    fun applyImageShape(shape: ImageGraphicShape) {
        val existing = pendingLayerId?.let { findLayer(it) } as? EditorMenuImageItem
        lifecycleScope.launch {
            if (existing != null) addGraphicShapeCoroutine(shape, this@LayerEditorActivity, existing)
            else ImageShapeInsertCoroutine(shape, this@LayerEditorActivity).invoke()
        }
    }

    /** The paywall for a pro graphic; a purchase runs the pending task. */
    fun showProDialog() {
        imagePickerLauncher.launch(PaywallIntents.createIntent(this, "snap_bg_insert_graphic"))
    }

    /** The replace-background pick as the background (setBackgroundImage). */
    fun loadImageFromUri(uri: Uri) = setBackgroundImage(uri)

    /** A generated background's file path (ReplaceBackgroundCoroutine) as the background. */
    fun loadImageFromUri(path: String) = setBackgroundImage(resolveUri(path))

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
        val textColorClick = TextColorClickAction(this)
        menuText.colorCallback = { color, item ->
            val current = findLayer(item.layerId)
            if (color is String && current is EditorMenuTextItem) textColorClick(current, color)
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
        // A submenu's Done (MenuActionLambda kinds 1-4) hands back the layer it edited: its menu shows again.
        val closeSubMenu = { item: LayerItem? -> selectLayer(item?.let { findLayer(it.layerId) }) }
        subMenuOutline.setDoneClickListener(MenuActionLambda(1, closeSubMenu, subMenuOutline))
        subMenuShadow.setDoneClickListener(MenuActionLambda(2, closeSubMenu, subMenuShadow))
        subMenuTransform.setDoneClickListener(MenuActionLambda(3, closeSubMenu, subMenuTransform))
        subMenuAdjust.setDoneClickListener(MenuActionLambda(4, closeSubMenu, subMenuAdjust))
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
        if (item is EditorMenuImageItem) menuImage.setItem(item)
        if (item is EditorMenuTextItem) menuText.setItem(item)
        val menus = binding.editorMenu
        menus.showMenu(if (item is EditorMenuImageItem) menuImage else if (item is EditorMenuTextItem) menuText else menus.rootMenu)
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
        if (submenu != null) return binding.editorMenu.showMenu(submenu)
        when (view.id) {
            R.id.option_edit_text -> openTextEditor(item as EditorMenuTextItem)
            R.id.btn_replace, R.id.btn_sample_replace -> showNewLayerSheet(item)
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
    fun openTextEditor(item: EditorMenuTextItem? = null) {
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

    fun pushUndoState(state: UndoRedoLayerState) = pushHistory(state)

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

    /** The canvas takes [ratio]: the preview's frame and the size the layers are drawn at. */
    fun applyAspectRatio(ratio: AspectRatio) {
        aspectRatio = ratio
        findViewById<EditorPreviewLayout>(R.id.layer_preview_container)!!.aspectRatio = ratio
    }

    /**
     * Resizes the canvas to the result's new ratio: ResizeLayersCoroutine fits ("FIT") the old
     * canvas into the new one or makes it cover it ("FILL") and moves every layer's view; the
     * layers keep what their views now show. A colour background fills the new canvas, an image
     * one is moved as the layers are.
     */
    fun applyResize(result: ResizeActivity.ResizeResult) {
        val old = aspectRatio
        lifecycleScope.launch {
            ResizeLayersCoroutine(this@LayerEditorActivity, result)()
            for (i in layers.indices) {
                val item = layers[i]
                getLayerTransformInfo(item.layerId)?.let { layers[i] = withTransform(item, it) }
            }
            val new = result.newAspectRatio
            backgroundItem?.let { bg ->
                val info = if (bg.uri == null || bg.transformInfo.aspectWidth <= 0) {
                    LayerTransformInfo(imageWidth = new.width, aspectWidth = new.width, imageHeight = new.height)
                } else {
                    val ratio = old.width.toFloat() / old.height
                    val scaled = if (result.type == "FILL") c_2.g0(ratio, new.width, new.height) else c_2.f0(ratio, new.width, new.height)
                    val t = bg.transformInfo
                    t.copy(
                        scaleX = t.scaleX * scaled.width / t.aspectWidth,
                        scaleY = t.scaleY * scaled.width / t.aspectWidth,
                        centerX = (t.centerX - 0.5f) * scaled.width / new.width + 0.5f,
                        centerY = (t.centerY - 0.5f) * scaled.height / new.height + 0.5f,
                        aspectWidth = new.width,
                    )
                }
                applyBackgroundItem(bg.copy(transformInfo = info))
            }
            val lp = layerContainer.layoutParams
            lp.width = 1
            lp.height = 1
            fitCanvas(previewOuter.width, previewOuter.height)
        }
    }

    /**
     * What the save gate runs once the user may save (after a purchase, a watched ad, or at once
     * for premium; layereditor.LayerEditorAction): SaveImageCoroutine draws the layers into an image and saves it.
     */
    fun reloadTemplate() {
        saveJob?.cancel()
        saveJob = lifecycleScope.launch { SaveImageCoroutine(this@LayerEditorActivity)() }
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
