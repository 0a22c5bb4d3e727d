/*
 * A photo editor screen built on the editor view model's history. It opens the incoming image URI,
 * or a default image file, and lets the user move between filter, crop, adjust, sticker and text
 * tools. Tool menus, the graphic layer and the tier popup report back through the listener
 * interfaces, and each callback becomes a change on SnapPhotoEditorView and usually a new
 * EditorState pushed to the history. Before a tool switch, resolveSavedUri writes the pending edit
 * into a temp file, so the next entry points at the edited image. Flows collected in onCreate
 * redraw each applied entry in showEditorState and keep undo, redo, restore and save enabled or
 * disabled to match.
 */
package ixvelio.app.remove.screen.photoeditor

import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import ixvelio.app.remove.databinding.PhotoEditorBinding
import app.lazyview.RemoveBgButtonState
import app.lazyview.SliderChangeListener
import app.lazyview.SliderTouchListener
import app.lanrevan.BaseToolActivity
import app.popup.TierSelectCallback
import editor.ui.SaveBitmapRoutine
import editor.ui.EditorSaveGalleryUiModel
import app.premium.PremiumDealType
import editor.ui.EditorAdjustState
import editor.ui.EditorFilterDefaults
import editor.ui.EditorFilterState
import editor.ui.EditorGraphicState
import app.ui.animation.GraphicItem
import editor.ui.EditorUiModel
import editor.ui.EditorUiState
import editor.ui.EditorViewModel
import effect.FilterType
import graphicstate.GraphicListener
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ads2.BillingState
import timber.log.Timber
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustItem
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustListener
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustmentFilter
import ixvelio.app.remove.screen.photoeditor.adjustment.isAdjusted
import ixvelio.app.remove.screen.photoeditor.crop.CropListener
import ixvelio.app.remove.screen.photoeditor.crop.CropItem
import ixvelio.app.remove.screen.photoeditor.crop.CropRatio
import ixvelio.app.remove.screen.photoeditor.crop.FixedRatio
import ixvelio.app.remove.screen.photoeditor.crop.FlipHorizontalCrop
import ixvelio.app.remove.screen.photoeditor.crop.FlipVerticalCrop
import ixvelio.app.remove.screen.photoeditor.crop.FreeCrop
import ixvelio.app.remove.screen.photoeditor.crop.OriginalCrop
import ixvelio.app.remove.screen.photoeditor.crop.ResetCrop
import ixvelio.app.remove.screen.photoeditor.crop.RotateCrop
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem
import ixvelio.app.remove.screen.photoeditor.filter.FilterListener
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenu
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuViewModel
import ixvelio.app.remove.screen.photoeditor.filter.FilterTab
import com.facebook.appevents.h_2
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import ixvelio.app.remove.screen.photoeditor.navigation.ToolSelectionListener
import ixvelio.app.remove.screen.photoeditor.navigation.isCropTool
import ixvelio.app.remove.screen.photoeditor.navigation.isGraphicTool
import ixvelio.app.remove.screen.photoeditor.stickers.StickerListener
import ixvelio.app.remove.screen.photoeditor.view.EditorToolMenuView
import ixvelio.app.remove.screen.photoeditor.view.SnapPhotoEditorView
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import text.TextMenuListener
import java.io.File
import app.callbacks.DispatchingLambda
import app.graphic.TextGraphicView
import callbacks.BitmapCallback
import com.bumptech.glide.Glide
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerBitmapTarget
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem
import ixvelio.app.remove.screen.photoeditor.text.EditorTextMenu
import ixvelio.app.remove.screen.photoeditor.text.input.TextInputDialogFragment
import navgraph.AppNavGraphHelper

/**
 * One activity implements every menu and graphic listener, so all history writes go through its
 * pushState, applyState and replaceEditorState calls. Each write is followed by
 * updateToolEnabledStates.
 */
class EditorActivity : BaseToolActivity(),
    AdjustListener,
    FilterListener,
    CropListener,
    StickerListener,
    TextMenuListener,
    GraphicListener,
    TierSelectCallback,
    ToolSelectionListener {

    companion object {
        const val DEFAULT_HISTORY_CAPACITY = 0
    }

    /**
     * pendingJob is cancelled in onDestroy when it is set.
     */
    var editorState: EditorState? = null
    var pendingJob: Job? = null

    /**
     * The view model is created on first use without locking, which is fine only while it is read
     * on the main thread; the lifecycleScope coroutines here run there. The JvmName gives the
     * getter the name getEditorViewModel.
     */
    @get:JvmName("getEditorViewModel") val toolViewModel: EditorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<EditorViewModel>()
    }
    /**
     * The base class reaches the same lazily created view model through this override.
     */
    override fun getToolViewModel(): EditorViewModel = toolViewModel

    private val filterViewModel: FilterMenuViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<FilterMenuViewModel>()
    }
    /**
     * Inflated on first access; onCreate touches it first in setContentView, and toolMenu and
     * photoEditorView below read their views through it.
     */
    val binding: PhotoEditorBinding by lazy(LazyThreadSafetyMode.NONE) {
        PhotoEditorBinding.inflate(layoutInflater)
    }
    /**
     * Resolved from Koin on first use and guarded by a lock, unlike the view model fields.
     */
    private val premiumState: BillingState by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) {
        get<BillingState>()
    }
    val toolMenu: EditorToolMenuView
        get() = binding.editorToolMenu
    val photoEditorView: SnapPhotoEditorView
        get() = binding.snapPhotoEditorView

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED. Whatever result comes back, the save button is
     * recomputed, since premium status may have changed.
     */
    private val premiumLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        updateSaveButtonState()
    }

    /**
     * Opens the plan screen with a source tag, the NORMAL deal mode passed as its enum ordinal (an
     * Int), and a flag that keeps the home screen from opening after it closes.
     */
    override fun onProSelected() {
        premiumLauncher.launch(
            Intent(this, PremiumPlanActivity::class.java)
                .putExtra("source", "select_editor_popup")
                .putExtra("screen_mode", PremiumDealType.NORMAL.ordinal)
                .putExtra("should_open_home_screen_after_close", false)
        )
    }

    /**
     * After the standard-tier flow finishes, the save button is refreshed first, then the save
     * runs. This path saves without going back through onSaveClicked.
     */
    override fun onStandardSelected() {
        val onContinue = { saveToGallery() }
        premiumState.launchStandard(this) {
            updateSaveButtonState()
            onContinue()
        }
    }

    // Builds the image for the current tool and stores it as a temporary file.
    suspend fun resolveSavedUri(): Uri? {
        // Each branch returns null when the current tool has nothing to bake in. For FILTER the
        // check is h_2.B on the menu's filter, and for ADJUST it is isAdjusted() being false.
        // Tools not named in this when reach the capture without a check.
        val tool = toolViewModel.currentTool()
        when (tool) {
            EditorTool.FILTER -> {
                if (h_2.B(toolMenu.menuFilter.filter)) return null
            }
            EditorTool.ADJUST -> {
                if (!toolMenu.menuAdjust.adjust.isAdjusted()) return null
            }
            EditorTool.CROP, EditorTool.STICKERS, EditorTool.TEXT -> {
                val view = photoEditorView
                // Crop always goes on to the capture. Stickers and text need at least one graphic
                // on the graphic view. For example, the text tool with no text placed returns
                // null, and onToolSelected then keeps the current URI.
                if (!tool.isCropTool()) {
                    if (!tool.isGraphicTool()) return null
                    if (!view.graphicView.hasGraphics()) return null
                }
            }
        }

        // A failed capture or a failed temp-file write also yields null. onToolSelected then falls
        // back to the current URI, and launchInScope pushes nothing.
        val bitmap = captureEditedBitmap() ?: return null
        val path = toolViewModel.bitmapLoader.saveTempBitmapPath(bitmap) ?: return null
        return Uri.fromFile(File(path))
    }

    /**
     * Precondition: cachedBitmap must already be set, or the !! throws. The view renders the
     * current tool's edit onto that bitmap.
     */
    suspend fun captureEditedBitmap(): Bitmap? {
        val logger = Timber
        // Timber.tag applies only to the next log call, so it must come right before the d() line.
        logger.tag("LogService")
        logger.d("EditorActivity - capture() is called")

        val view = photoEditorView
        val tool = toolViewModel.currentTool()
        val bitmap = toolViewModel.cachedBitmap!!
        return view.captureBitmap(tool, bitmap)
    }

    /**
     * Three cases, checked in order. In crop mode, back makes the same loadUri(null) call as the
     * crop panel's close button and does not leave the screen. With edits since loading, a confirm
     * dialog decides whether to finish. With no edits the activity finishes at once. The analytics
     * event is logged only in the two non-crop cases.
     */
    override fun onBackPressed() {
        when {
            toolViewModel.currentTool().isCropTool() -> {
                toolViewModel.loadUri(null)
            }

            // The in check uses equals. EditorState is a data class (showEditorState calls copy on
            // it), so a later entry equal field by field to the loaded one counts as no change.
            toolViewModel.history.currentState() !in toolViewModel.loadedTools -> {
                val message = getString(R.string.popup_back_body)
                showConfirmDialog(
                    message = message,
                    onConfirm = { finish() },
                    onCancel = {}
                )
                // The event is logged when the dialog opens, whether or not the user confirms.
                val reportBundle = Bundle()
                Firebase.analytics.logEvent("LOCAL_EDITOR_CLICK_BACK", reportBundle)
            }

            else -> {
                finish()
                val reportBundle = Bundle()
                Firebase.analytics.logEvent("LOCAL_EDITOR_CLICK_BACK", reportBundle)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setContentView comes first because every view reference below goes through binding.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val reportBundle = Bundle()
        Firebase.analytics.logEvent("LOCAL_EDITOR_LAUNCH", reportBundle)

        val viewModel = toolViewModel
        var data = intent.data
        // The fallback path comes from the bitmap loader, so the editor always has some image URI
        // to start from.
        if (data == null) {
            // Without an incoming image the editor falls back to the default image file
            data = Uri.fromFile(File(viewModel.bitmapLoader.defaultImagePath()))
        }
        // originImageUri is set before the first state is built because that state takes its URI
        // from this field. The compare overlay also reads it.
        viewModel.originImageUri = data
        val initialState = EditorState(viewModel.currentTool(), viewModel.originImageUri)
        // The first entry goes through pushCropState only when the view model's current tool is
        // already CROP; otherwise it is a normal pushState.
        if (initialState.tool != EditorTool.CROP) {
            viewModel.pushState(initialState, true)
        } else {
            viewModel.pushCropState(initialState, true)
        }
        // The entry now current becomes the baseline: onBackPressed and updateSaveButtonState
        // treat any other current entry as an unsaved change.
        viewModel.history.currentState()?.let { viewModel.loadedTools.add(it) }

        binding.controlPanel.backButton.setOnClickListener { onBackPressed() }
        binding.controlPanel.restoreButton.setOnClickListener { toolViewModel.restoreOriginal() }
        binding.controlPanel.saveButton.setOnClick { onSaveClicked() }
        // Graphic additions and removals come back through onGraphicChanged, which records them in
        // the history.
        photoEditorView.setGraphicListener(this)
        // Pressing shows the untouched original over the edit; lifting or a cancelled gesture
        // hides it. Returning true consumes ACTION_DOWN; without that the view would never receive
        // the matching ACTION_UP.
        binding.compareButton.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> setOriginalImageVisible(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> setOriginalImageVisible(false)
            }
            true
        }
        binding.undoButton.setOnClickListener { toolViewModel.undo() }
        binding.redoButton.setOnClickListener { toolViewModel.redo() }
        // The overlay is filled once here and refilled from originImageUri whenever
        // showEditorState reloads the image.
        binding.imgOriginal.setImageURI(toolViewModel.originImageUri)
        // Five tools in this order, spaced 16dp apart. A tap reaches onToolSelected.
        binding.mainNavigation.apply {
            setItemSpacingDp(16)
            setTools(
                listOf(
                    EditorTool.FILTER,
                    EditorTool.CROP,
                    EditorTool.ADJUST,
                    EditorTool.STICKERS,
                    EditorTool.TEXT
                )
            )
            setListener(this@EditorActivity)
        }
        // Close discards the crop through the same call as back in crop mode. Apply bakes the crop
        // into a temp file and pushes it as a history entry through launchInScope.
        binding.cropNavigation.setOnCloseClickListener { toolViewModel.loadUri(null) }
        binding.cropNavigation.setOnApplyClickListener { launchInScope() }
        binding.editorToolMenu.menuCrop.setCropListener(this)
        binding.editorToolMenu.menuFilter.setFilterListener(this)
        binding.editorToolMenu.menuAdjust.setAdjustListener(this)
        binding.editorToolMenu.menuSticker.setStickerListener(this)
        binding.editorToolMenu.menuText.setTextListener(this)
        // Options are applied on the view through onCropOptionClicked. Each FixedRatio gives width
        // then height, so "16:9" is landscape and "9:16" is portrait with the same sides swapped.
        binding.editorToolMenu.menuCrop.setCropOptions(
            listOf(
                FreeCrop,
                OriginalCrop,
                RotateCrop,
                CropRatio,
                FixedRatio(
                    key = "1:1",
                    iconRes = R.drawable.ic_ratio_1_1,
                    ratioX = 1,
                    ratioY = 1
                ),
                FixedRatio(
                    key = "2:3",
                    iconRes = R.drawable.ic_ratio_2_3,
                    ratioX = 2,
                    ratioY = 3
                ),
                FixedRatio(
                    key = "3:4",
                    iconRes = R.drawable.ic_ratio_3_4,
                    ratioX = 3,
                    ratioY = 4
                ),
                FixedRatio(
                    key = "16:9",
                    iconRes = R.drawable.ic_ratio_16_9,
                    ratioX = 16,
                    ratioY = 9
                ),
                FixedRatio(
                    key = "9:16",
                    iconRes = R.drawable.ic_ratio_9_16,
                    ratioX = 9,
                    ratioY = 16
                ),
                FlipHorizontalCrop,
                FlipVerticalCrop,
                ResetCrop
            )
        )

        // The tabs start with the recently used tab, followed by Trendy, Scenes, Classic and
        // Retro. Each built tab starts with noFilter, so the filter can be cleared from any tab.
        // progress is each item's starting strength; most start at 69, with exceptions such as
        // Pixelation and Toon at 20, Swirl and Bilateral at 15, and Transform at 95.
        binding.editorToolMenu.menuFilter.setFilterMenu(
            FilterMenu(
                listOf(
                    EditorFilterDefaults.recentUsedFilterTab,
                    listOf(
                        EditorFilterDefaults.noFilter,
                        FilterItem(
                            key = "Brightness",
                            nameRes = R.string.editor_tool_filter_brightness,
                            filterType = FilterType.BRIGHTNESS,
                            progress = 60f
                        ),
                        FilterItem(
                            key = "Contrast",
                            nameRes = R.string.editor_tool_filter_contrast,
                            filterType = FilterType.CONTRAST,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Saturation",
                            nameRes = R.string.editor_tool_filter_saturation,
                            filterType = FilterType.SATURATION,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Vignette",
                            nameRes = R.string.editor_tool_filter_vignette,
                            filterType = FilterType.VIGNETTE,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Haze",
                            nameRes = R.string.editor_tool_filter_haze,
                            filterType = FilterType.HAZE,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Gamma",
                            nameRes = R.string.editor_tool_filter_gamma,
                            filterType = FilterType.GAMMA,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Gray Scale",
                            nameRes = R.string.editor_tool_filter_grayscale,
                            filterType = FilterType.GRAYSCALE,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Hue",
                            nameRes = R.string.editor_tool_filter_hue,
                            filterType = FilterType.HUE,
                            progress = 69f
                        ),

                        FilterItem(
                            key = "Balance",
                            nameRes = R.string.editor_tool_filter_white_balance,
                            filterType = FilterType.WHITE_BALANCE,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Pixelation",
                            nameRes = R.string.editor_tool_filter_pixelation,
                            filterType = FilterType.PIXELATION,
                            progress = 20f
                        ),
                        FilterItem(
                            key = "Sharpen",
                            nameRes = R.string.editor_tool_filter_sharpen,
                            filterType = FilterType.SHARPEN,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Highlight",
                            nameRes = R.string.editor_tool_filter_highlight_shadow,
                            filterType = FilterType.HIGHLIGHT_SHADOW,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Zoom Blur",
                            nameRes = R.string.editor_tool_filter_zoom_blue,
                            filterType = FilterType.ZOOM_BLUR,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Kuwahara",
                            nameRes = R.string.editor_tool_filter_kuwahara,
                            filterType = FilterType.KUWAHARA,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Mono",
                            nameRes = R.string.editor_tool_filter_monochrome,
                            filterType = FilterType.MONOCHROME,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Dilation",
                            nameRes = R.string.editor_tool_filter_dilation,
                            filterType = FilterType.DILATION,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Dilation 2",
                            nameRes = R.string.editor_tool_filter_rgb_dilation,
                            filterType = FilterType.RGB_DILATION,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Gaussian",
                            nameRes = R.string.editor_tool_filter_gaussian,
                            filterType = FilterType.GAUSSIAN_BLUR,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Bulge",
                            nameRes = R.string.editor_tool_filter_bulge_distortion,
                            filterType = FilterType.BULGE_DISTORTION,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Box Blur",
                            nameRes = R.string.editor_tool_filter_box_blur,
                            filterType = FilterType.BOX_BLUR,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Balance 2",
                            nameRes = R.string.editor_tool_filter_color_balance,
                            filterType = FilterType.COLOR_BALANCE,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Posterize",
                            nameRes = R.string.editor_tool_filter_posterize,
                            filterType = FilterType.POSTERIZE,
                            progress = 69f
                        )
                    ).let {
                        // Keys stay fixed while titles and names come from string resources, so
                        // the keys, not the displayed text, identify tabs and items.
                        FilterTab(
                            titleRes = R.string.editor_tool_filter_tab_trendy,
                            items = it,
                            key = "Trendy"
                        )
                    },
                    listOf(
                        EditorFilterDefaults.noFilter,
                        FilterItem(
                            key = "Solarize",
                            nameRes = R.string.editor_tool_filter_solarize,
                            filterType = FilterType.SOLARIZE,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Toon",
                            nameRes = R.string.editor_tool_filter_toon,
                            filterType = FilterType.TOON,
                            progress = 20f
                        ),
                        FilterItem(
                            key = "Smooth",
                            nameRes = R.string.editor_tool_filter_smooth_toon,
                            filterType = FilterType.SMOOTH_TOON,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Sketch",
                            nameRes = R.string.editor_tool_filter_sketch,
                            filterType = FilterType.SKETCH,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Emboss",
                            nameRes = R.string.editor_tool_filter_emboss,
                            filterType = FilterType.EMBOSS,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Laplacian",
                            nameRes = R.string.editor_tool_filter_laplacian,
                            filterType = FilterType.LAPLACIAN,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Lumniance",
                            nameRes = R.string.editor_tool_filter_luminance,
                            filterType = FilterType.LUMINANCE_THRESHSOLD,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Sobel Edge",
                            nameRes = R.string.editor_tool_filter_sobel,
                            filterType = FilterType.SOBEL_EDGE_DETECTION,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Group",
                            nameRes = R.string.editor_tool_filter_group,
                            filterType = FilterType.FILTER_GROUP,
                            progress = 69f
                        )
                    ).let {
                        FilterTab(
                            titleRes = R.string.editor_tool_filter_tab_scenes,
                            items = it,
                            key = "Scenes"
                        )
                    },
                    listOf(
                        EditorFilterDefaults.noFilter,
                        FilterItem(
                            key = "Exposure",
                            nameRes = R.string.editor_tool_filter_exposure,
                            filterType = FilterType.EXPOSURE,
                            progress = 60f
                        ),
                        FilterItem(
                            key = "Luminance",
                            nameRes = R.string.editor_tool_filter_luminance,
                            filterType = FilterType.LUMINANCE,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Transform",
                            nameRes = R.string.editor_tool_filter_transform2D,
                            filterType = FilterType.TRANSFORM2D,
                            progress = 95f
                        ),
                        FilterItem(
                            key = "Swirl",
                            nameRes = R.string.editor_tool_filter_swirl,
                            filterType = FilterType.SWIRL,
                            progress = 15f
                        ),
                        FilterItem(
                            key = "Bilateral",
                            nameRes = R.string.editor_tool_filter_bilateral,
                            filterType = FilterType.BILATERAL_BLUR,
                            progress = 15f
                        ),
                        FilterItem(
                            key = "Invert",
                            nameRes = R.string.editor_tool_filter_invert,
                            filterType = FilterType.INVERT,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Glass",
                            nameRes = R.string.editor_tool_filter_glass_sphere,
                            filterType = FilterType.GLASS_SPHERE,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "False Color",
                            nameRes = R.string.editor_tool_filter_false_color,
                            filterType = FilterType.FALSE_COLOR,
                            progress = 69f
                        )
                    ).let {
                        FilterTab(
                            titleRes = R.string.editor_tool_filter_tab_classic,
                            items = it,
                            key = "Classic"
                        )
                    },
                    listOf(
                        EditorFilterDefaults.noFilter,
                        FilterItem(
                            key = "Cross Hatch",
                            nameRes = R.string.editor_tool_filter_crosshatch,
                            filterType = FilterType.CROSSHATCH,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Cga Color",
                            nameRes = R.string.editor_tool_filter_cga_color,
                            filterType = FilterType.CGA_COLORSPACE,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Sup",
                            nameRes = R.string.editor_tool_filter_non_maximum_sup,
                            filterType = FilterType.NON_MAXIMUM_SUPPRESSION,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Sphere",
                            nameRes = R.string.editor_tool_filter_sphere_ref,
                            filterType = FilterType.SPHERE_REFRACTION,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Weak Pixel",
                            nameRes = R.string.editor_tool_filter_weak_pixel,
                            filterType = FilterType.WEAK_PIXEL_INCLUSION,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "RGB",
                            nameRes = R.string.editor_tool_filter_rgb,
                            filterType = FilterType.RGB,
                            progress = 69f
                        ),
                        FilterItem(
                            key = "Haft Ton",
                            nameRes = R.string.editor_tool_filter_half_tone,
                            filterType = FilterType.HALFTONE,
                            progress = 69f
                        )
                    ).let {
                        FilterTab(
                            titleRes = R.string.editor_tool_filter_tab_retro,
                            items = it,
                            key = "Retro"
                        )
                    }
                )
            )
        )
        // Six adjustment sliders, each wrapping a GPUImage filter that applyAdjustFilters later
        // groups. The contrast filter starts at 1f, which in GPUImage leaves contrast unchanged.
        binding.editorToolMenu.menuAdjust.setAdjusts(
            listOf(
                GPUImageBrightnessFilter().let {
                    AdjustmentFilter(
                        key = "Brightness",
                        value = it,
                        nameRes = R.string.editor_tool_adjustment_brightness,
                        iconRes = R.drawable.ic_adjustment_brightness_32
                    )
                },
                GPUImageContrastFilter(1f).let {
                    AdjustmentFilter(
                        key = "Contrast",
                        value = it,
                        nameRes = R.string.editor_tool_adjustment_contrast,
                        iconRes = R.drawable.ic_adjustment_contrast_32
                    )
                },
                GPUImageWhiteBalanceFilter().let {
                    AdjustmentFilter(
                        key = "Warmth",
                        value = it,
                        nameRes = R.string.editor_tool_adjustment_warmth,
                        iconRes = R.drawable.ic_adjustment_warmth_32
                    )
                },
                GPUImageSaturationFilter().let {
                    AdjustmentFilter(
                        key = "Saturation",
                        value = it,
                        nameRes = R.string.editor_tool_adjustment_saturation,
                        iconRes = R.drawable.ic_adjustment_saturation_32
                    )
                },
                GPUImageVignetteFilter(
                    PointF(0.5f, 0.5f), floatArrayOf(0f, 0f, 0f), 1f, 1f
                ).let {
                    AdjustmentFilter(
                        key = "Vignette",
                        value = it,
                        nameRes = R.string.editor_tool_adjustment_vignette,
                        iconRes = R.drawable.ic_adjustment_vignette_32,
                        progress = 100f
                    )
                },
                GPUImageSharpenFilter().let {
                    AdjustmentFilter(
                        key = "Sharpness",
                        value = it,
                        nameRes = R.string.editor_tool_adjustment_clarity,
                        iconRes = R.drawable.ic_adjustment_clarity_32
                    )
                }
            )
        )
        // Both slider listeners are built on this activity. Filter value changes come back as
        // onFilterChangeValue.
        binding.sliderFilter.addOnChangeListener(SliderChangeListener(this, 2))
        binding.sliderFilter.addOnSliderTouchListener(SliderTouchListener(this, 1))

        // The compare button's visibility follows filterItems, which onFilterSelect replaces with
        // a one-item list holding the chosen filter.
        h_2.repeatWhileStarted(this) { filterViewModel.filterItems.collect { filters ->
            binding.compareButton.isVisible = filters.any { !h_2.B(it) }
        } }

        // Slider visibility follows selectedFilter, which onFilterSelect also sets, so choosing a
        // filter updates both button and slider.
        h_2.repeatWhileStarted(this) { filterViewModel.selectedFilter.asStateFlow().collect { filter ->
            setSliderVisible(!h_2.B(filter))
        } }

        h_2.repeatWhileStarted(this) { toolViewModel.progressState.asStateFlow().collect { visible ->
            // A finished gallery save shows the saved-image dialog once.
            if (visible.shouldShowSaveImagePopup) {
                BaseToolActivity.showSavedImageDialogDefaults(this@EditorActivity, visible.saveImageResult, null, null, null, null, 62)
                // The model is written back with the flag off. A StateFlow hands its current value
                // to each new collector, so without this a restarted collection would show the
                // dialog again.
                toolViewModel.progressState.value = EditorSaveGalleryUiModel(visible.saveImageResult, false)
            }
        } }

        // Every emitted entry, including null, refreshes the undo, redo, restore and save buttons.
        h_2.repeatWhileStarted(this) { toolViewModel.state.asStateFlow().collect {
            updateToolEnabledStates()
        } }

        // Each applied history entry shows its tool, image and tool state.
        h_2.repeatWhileStarted(this) { toolViewModel.state.asStateFlow().collect { model ->
            if (model != null) showEditorState(model)
        } }

        // distinctUntilChanged passes only changes of isPremium. The button is refreshed when it
        // becomes true, not when it turns false.
        h_2.repeatWhileStarted(this) {
            toolViewModel.billingState.map { it.isPremium }.distinctUntilChanged()
            .collect { doneAds ->
            if (doneAds) updateSaveButtonState()
        } }
    }

    /**
     * lifecycleScope stops its own coroutines; pendingJob is cancelled here because it is held
     * separately.
     */
    override fun onDestroy() {
        super.onDestroy()
        pendingJob?.cancel()
    }

    /**
     * When adjusted, the adjusters' filters are combined into one GPUImageFilterGroup in list
     * order, and items whose adjuster is null are left out by mapNotNull. Otherwise the view's
     * filter is cleared and the plain image shows.
     */
    override fun applyAdjustFilters(items: List<AdjustmentFilter>) {
        if (items.isAdjusted()) {
            photoEditorView.setFilter(
                GPUImageFilterGroup(items.mapNotNull { item -> item.adjuster?.filter })
            )
        } else {
            photoEditorView.setFilter(null)
        }
    }

    /**
     * Called by onToolSelected right after the pending edit is saved. Clearing the filter,
     * graphics, crop, filter choice and adjustments keeps the baked edits from being laid over the
     * saved image a second time.
     */
    fun clearFilters() {
        val view = photoEditorView
        view.setFilter(null)
        view.graphicView.graphicContainer.removeAllViews()

        val menuBinding = binding.editorToolMenu.binding
        menuBinding.menuCrop.reset()

        val filterMenu = menuBinding.menuFilter
        filterMenu.applyFilterState(null)
        // Each filter's strength goes back to its defaultProgress, so a filter chosen later starts
        // fresh.
        filterMenu.allFilters.forEach { it.updateProgress(it.defaultProgress) }
        menuBinding.menuAdjust.resetAdjusts()
    }

    /** Save: premium saves at once; a free user meets the daily limit or the tier sheet first. */
    fun onSaveClicked() {
        // The gate gets the "editor" tag and a lambda that checks the view model's limit for it.
        // The save runs here only when passSaveGate returns true.
        if (passSaveGate("editor", { toolViewModel.isLimitReached("editor") }, this)) saveToGallery()
    }

    fun saveToGallery() {
        // The routine runs in lifecycleScope, so it is tied to the activity and stops when the
        // activity is destroyed.
        lifecycleScope.launch { SaveBitmapRoutine(this@EditorActivity)() }
    }

    /**
     * Used by the crop panel's apply. When nothing could be baked, the coroutine returns and no
     * history entry is added.
     */
    fun launchInScope() {
        lifecycleScope.launch {
            val uri = resolveSavedUri() ?: return@launch
            // The new entry keeps the current tool and points at the temp file that holds the
            // cropped image.
            toolViewModel.pushState(EditorState(toolViewModel.currentTool(), uri), false)
            updateToolEnabledStates()
        }
    }

    /**
     * Used by onAdjusted and onGraphicChanged. The image URI stays the same and only the tool's
     * state is recorded, so the entry can restore menu settings or graphics without writing a new
     * file.
     */
    fun replaceEditorState(uiState: EditorUiState) {
        val viewModel = toolViewModel
        val tool = viewModel.currentTool()
        val uri = viewModel.currentUri()
        val newState = EditorState(tool, uri, uiState)
        toolViewModel.pushState(newState, false)
        updateToolEnabledStates()
    }

    fun setOriginalImageVisible(visible: Boolean) {
        binding.imgOriginal.isVisible = visible
    }

    fun setSliderVisible(visible: Boolean) {
        binding.sliderFilter.isVisible = visible
        binding.viewSliderBlur.isVisible = visible
    }

    /**
     * The limit comes first: with the limit reached the button shows LIMIT even when there are
     * edits. Otherwise the button is ENABLE when the current entry differs from the loaded
     * baseline, and DISABLE when it does not.
     */
    fun updateSaveButtonState() {
        val viewModel = toolViewModel
        val hasChanges = viewModel.history.currentState() !in viewModel.loadedTools
        binding.controlPanel.saveButton.setState(
            when {
                toolViewModel.isLimitReached("editor") -> RemoveBgButtonState.LIMIT
                hasChanges -> RemoveBgButtonState.ENABLE
                else -> RemoveBgButtonState.DISABLE
            }
        )
    }

    fun updateToolEnabledStates() {
        updateSaveButtonState()

        val viewModel = toolViewModel
        // The newest undo entry is the current state, so it is left out
        val undoStates = viewModel.history.undoStates.toMutableList()
        // Example: undo stack [A, B] with B current gives [A] to check. Removing the last entry is
        // guarded so an empty stack stays empty.
        if (undoStates.isNotEmpty()) {
            undoStates.removeAt(undoStates.lastIndex)
        }
        binding.undoButton.isEnabled = viewModel.hasPendingChanges(undoStates)

        val redoViewModel = toolViewModel
        // Redo entries are checked as they are, since none of them is the current state.
        binding.redoButton.isEnabled =
            redoViewModel.hasPendingChanges(redoViewModel.history.redoStates)

        val restoreViewModel = toolViewModel
        // Restore's list is built the same way as undo's, so both buttons are judged on the same
        // entries.
        val restoreStates = restoreViewModel.history.undoStates.toMutableList()
        if (restoreStates.isNotEmpty()) {
            restoreStates.removeAt(restoreStates.lastIndex)
        }
        binding.controlPanel.restoreButton.isEnabled =
            restoreViewModel.hasPendingChanges(restoreStates)
    }

    /**
     * Switching tools first records the image as the current tool left it (its pending edit
     * saved to a temp file), unless both tools share one state (stickers and text); crop is shown
     * without a history entry and without a redraw (the crop view keeps its image).
     */
    override fun onToolSelected(tool: EditorTool) {
        lifecycleScope.launch {
            val viewModel = toolViewModel
            // When the new tool is in the same group as the current one, its image and state are
            // kept and nothing is baked.
            val keepsState = tool.isSameToolGroup(viewModel.currentTool())
            val uri = if (keepsState) {
                viewModel.currentUri()
            } else {
                // The pending edit is saved before clearFilters runs, because clearing first would
                // remove the edit from the view before it is captured. With nothing to save, the
                // current URI is reused.
                val savedUri = resolveSavedUri()
                clearFilters()
                savedUri ?: viewModel.currentUri()
            }
            // Only tools in the same group carry the previous tool's state over; any other switch
            // starts the tool with no state.
            val state = EditorState(tool, uri, if (keepsState) viewModel.currentState() else null)
            if (tool != EditorTool.CROP) {
                viewModel.pushState(state, true)
            } else {
                viewModel.applyState(state, false)
            }
            updateToolEnabledStates()
        }
    }

    /** Shows an applied history entry: its tool's view and menu, its image and its tool state. */
    fun showEditorState(model: EditorUiModel) {
        // Runs for each non-null entry the view model emits, including entries produced by undo,
        // redo and restore.
        val state = model.editorState
        // A crop entry redrawn from the history (the crop panel's close, back, undo) is a cropped
        // photo: it is shown with the main tools, and the crop tool is left.
        if (state.tool.isCropTool() && model.needUpdateUI) return toolViewModel.applyState(state.copy(tool = EditorViewModel.DEFAULT_TOOL), true)
        val tool = state.tool
        // The editor view, the tool menu and the main navigation all switch to the entry's tool.
        photoEditorView.setTool(tool)
        toolMenu.setTool(tool)
        // For stickers, the routine is launched in lifecycleScope each time the tool is shown.
        if (tool == EditorTool.STICKERS) lifecycleScope.launch { AppNavGraphHelper(this@EditorActivity)() }
        // The text menu is reset to EditorTextMenu.menu() each time the text tool is shown.
        if (tool == EditorTool.TEXT) toolMenu.menuText.setTextMenu(EditorTextMenu.menu())
        binding.mainNavigation.tool = tool
        // Exactly one bar is visible: the crop bar for crop tools, the main bar for the others.
        binding.mainNavigation.isVisible = !tool.isCropTool()
        binding.cropNavigation.isVisible = tool.isCropTool()
        // The image is reloaded only when the entry asks for it. The URI is set first, then
        // cachedBitmap when one exists, and the overlay gets the original again.
        if (model.needUpdateUI) {
            photoEditorView.setImageUri(state.uri)
            toolViewModel.cachedBitmap?.let { photoEditorView.setImageBitmap(it) }
            binding.imgOriginal.setImageURI(toolViewModel.originImageUri)
        }
        // Filter and adjust entries bring back their menu settings. Replaying onFilterSelect also
        // redraws the filter and the slider, and a missing filter shows noFilter. Other states
        // need no menu restore here.
        when (val uiState = state.state) {
            is EditorFilterState -> {
                toolMenu.menuFilter.applyFilterState(uiState.filterState)
                onFilterSelect(toolMenu.menuFilter.filter ?: EditorFilterDefaults.noFilter)
            }
            is EditorAdjustState -> toolMenu.menuAdjust.restoreState(uiState.state)
            else -> Unit
        }
    }

    /** The chosen filter is shown on the image, with its strength on the slider. */
    override fun onFilterSelect(item: FilterItem) {
        // The filter is cleared when h_2.B is true for the item; otherwise the item's own filter
        // is applied.
        photoEditorView.setFilter(if (h_2.B(item)) null else item.filter)
        filterViewModel.selectedFilter.value = item
        // Replacing filterItems with a one-item list drives the compare button collector in
        // onCreate.
        filterViewModel.filterItems.value = listOf(item)
        // The slider range is changed only for items with a setting; other items leave it as it
        // was.
        if (item.setting != null) {
            binding.sliderFilter.valueFrom = item.minValue
            binding.sliderFilter.valueTo = item.maxValue
            // The value is clamped into the range just set. For example, with a range of 0 to 100,
            // a value of 150 becomes 100, because a Material Slider rejects values outside its
            // range.
            binding.sliderFilter.value = item.value.coerceIn(item.minValue, item.maxValue)
        }
    }

    /**
     * A slider drag goes through the same path as a new choice, so the image, the state flows and
     * the slider all update together.
     */
    override fun onFilterChangeValue(item: FilterItem) {
        onFilterSelect(item)
    }

    /** The adjustments are applied to the image while the slider moves. */
    override fun onAdjust(item: AdjustItem, value: Float) {
        // Each movement reapplies the whole AdjustmentFilter list, not just the moved item, so
        // every slider's current value stays in the group.
        applyAdjustFilters(toolMenu.menuAdjust.adjust.filterIsInstance<AdjustmentFilter>())
    }

    /** Letting the slider go records the adjustments as a history entry. */
    override fun onAdjusted(item: AdjustItem) {
        // The history grows by one entry per slider release, not per movement; the adjust menu's
        // current state is recorded with the current tool and URI.
        replaceEditorState(EditorAdjustState(toolMenu.menuAdjust.adjustState))
    }

    /** A sticker or text placed or taken off records the graphics as a history entry (EditorGraphicState). */
    override fun onGraphicChanged(item: GraphicItem) = replaceEditorState(EditorGraphicState(item))

    /**
     * The option is only applied on the view. The crop reaches the history when the crop panel's
     * apply runs launchInScope.
     */
    override fun onCropOptionClicked(item: CropItem) {
        photoEditorView.setCropOption(item)
    }

    /** A tapped sticker's image is loaded, then laid on the photo (BitmapCallback). */
    override fun onStickerClicked(data: StickerItem, category: String, folder: String) {
        // Glide loads the sticker's URL as a Bitmap and hands it to StickerBitmapTarget, which
        // wraps a BitmapCallback built on this activity.
        Glide.with(this).asBitmap().load(data.url).into(StickerBitmapTarget(BitmapCallback(this)))
    }

    /** A tapped text style lays a text on the photo in that style; the input dialog sets its words. */
    override fun onTextStyleSelected(style: TextStyleBuilder) {
        // The text view gets the sample string in the chosen style and is added to the photo
        // before the dialog opens, so a placeholder shows at once.
        val text = TextGraphicView(this)
        DispatchingLambda(text, 22).invoke(getString(R.string.editor_tool_text_input_sample_text), style)
        photoEditorView.graphicView.addGraphic(text)
        // The dialog starts from the view's current text, and its result is written back to the
        // same view through the same call that set the sample.
        TextInputDialogFragment.show(text.objectView.text.toString(), style, supportFragmentManager) { words, item -> DispatchingLambda(text, 22).invoke(words, item) }
    }
}
