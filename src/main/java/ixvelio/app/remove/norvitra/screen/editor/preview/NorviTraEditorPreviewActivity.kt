/*
 * Activity that previews a background-removed image inside a frame shaped to a passport template's
 * width:height ratio, with adjust or auto-light tools and a slider. onCreate reads the template
 * and the removal data from the intent, sizes the frame and asks the view model to load the image.
 * onContentReady then feeds the view model's flows into the views and the adjust list, and
 * onSetupViews wires the controls. Choosing a tool resets the slider and applies that tool's
 * filter, and slider moves adjust the current image. Passport-maker error states clear the tool
 * selection.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview

import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.ktx.analytics
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.lanrevan.BaseToolActivity
import app.binding.NorviTraEditorPreviewBinding
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import filter.AutoLightSettings
import flowext.launchCollectIn
import gesture.TouchState
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.norvitra.NorviTraEditorPreviewViewModel
import previewmodel.PassportMakerErrorState
import app.billing.RemoteConfigManager
import touch.ImageTouchListener
import app.uistate.ErrorState
import app.uistate.ErrorUiState
import app.norvitra.NorviTraPreviewClickHandler
import app.norvitra.adjustCurrentImage
import app.norvitra.applyFilter
import app.norvitra.isNextEnabled
import app.norvitra.loadImage
import app.norvitra.previewImage
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo
import app.norvitra.SaveExportCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.IxveLioUtils
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustMenuEpoxyController
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustType
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.FilterItem
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData

class NorviTraEditorPreviewActivity : BaseToolActivity() {

    /*
     |
     |--------------------------------------------------------------------------
     | UI Components
     |--------------------------------------------------------------------------
     |
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated on first access. With NONE there is no locking, so it must only be touched from
        // the main thread.
        NorviTraEditorPreviewBinding.inflate(layoutInflater)
    }

    /*
     |
     |--------------------------------------------------------------------------
     | Controllers
     |--------------------------------------------------------------------------
     |
     */
    val adjustItems = listOf(
        FilterItem("rotate", GPUImageFilter(), AdjustType.ROTATE, -180f, 180f),
        FilterItem("flip_vertical", GPUImageFilter(), AdjustType.FLIP_VERTICAL, -180f, 180f),
        FilterItem("flip_horizontal", GPUImageFilter(), AdjustType.FLIP_HORIZONTAL, -180f, 180f)
    )
    /**
     * A single item ranging from 0 with a default of 100. The auto-light switch swaps it in place
     * of adjustItems.
     */
    val autoLightItems = listOf(
        FilterItem("auto_light", AutoLightSettings(), AdjustType.AUTO_LIGHT, 0f, defaultValue = 100f)
    )
    /**
     * On each selection change, including a deselect that passes null, the slider goes back to 0
     * before the chosen filter is applied.
     */
    val adjustMenuController by lazy {
        AdjustMenuEpoxyController(this) { item ->
            binding.slider.value = 0f
            previewEditorModel.applyFilter(item)
        }
    }

    /*
     |
     |--------------------------------------------------------------------------
     | View Model
     |--------------------------------------------------------------------------
     |
     */
    val previewEditorModel: NorviTraEditorPreviewViewModel by viewModel()

    /** The same view model, under the names the click handlers and coroutines use. */
    val viewModel: NorviTraEditorPreviewViewModel get() = previewEditorModel

    /**
     * Gives BaseToolActivity the same view model instance this activity uses.
     */
    override fun getToolViewModel(): NorviTraEditorPreviewViewModel = previewEditorModel

    /**
     * Draws the preview with the image view's transform into the template's shape and opens the
     * editor on it (SaveExportCoroutine).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun showMaskEditor(info: NorviTraLayerTransformInfo) {
        // SaveExportCoroutine is run as a suspend block on the Default dispatcher, so this returns
        // only after the export block finishes, off the main thread.
        val export = SaveExportCoroutine(this, info, null) as suspend CoroutineScope.() -> Unit
        withContext(Dispatchers.Default, export)
    }

    /*
     |--------------------------------------------------------------------------
     | Functions
     |--------------------------------------------------------------------------
     |*/
    override fun onContentReady() {
        // Each emitted bitmap replaces the preview, and btnNext is enabled or disabled to match
        // isNextEnabled.
        previewEditorModel.previewImage.launchCollectIn(this) { bitmap ->
            binding.ivPreview.setImageBitmap(bitmap)
        }

        previewEditorModel.isNextEnabled.launchCollectIn(this) { enabled ->
            binding.btnNext.isEnabled = enabled
        }
        // The mode (Adjust first) fills the adjust list (NorviTraPreviewClickHandler kind 2).
        previewEditorModel.flowMaskMode.launchCollectIn(this) { NorviTraPreviewClickHandler(this, 2).invoke(it) }
    }

    /*
     |--------------------------------------------------------------------------
     | Functions
     |--------------------------------------------------------------------------
     |*/
    override fun onSetupViews() {
        // The adjust list stays empty until flowMaskMode's handler or the auto-light switch
        // supplies items.
        binding.rvAdjust.setController(adjustMenuController)

        // The float value is truncated, so 42.7 is applied as 42.
        binding.slider.addOnChangeListener { _, newValue, _ ->
            previewEditorModel.adjustCurrentImage(newValue.toInt())
        }

        binding.ivPreview.setOnTouchListener(
            ImageTouchListener(
                this,
                TouchState()
            )
        )

        // Next is handled by click handler kind 3.
        com.facebook.appevents.h_2.setDebouncedClickListener(binding.btnNext) {
            NorviTraPreviewClickHandler(this, 3).handleClick(binding.btnNext)
        }

        com.facebook.appevents.h_2.setDebouncedClickListener(binding.ivClose) {
            onBackPressed()
        }

        // Assigning items makes the adjust controller rebuild its rows.
        binding.switchAutoLight.setOnCheckedChangeListener { _, isChecked ->
            adjustMenuController.items = if (isChecked) autoLightItems else adjustItems
        }

        com.facebook.appevents.h_2.setDebouncedClickListener(binding.layoutTooltip) {
            binding.layoutTooltip.visibility = View.GONE
        }


        // The preference defaults to false, so the tooltip shows until the key is stored as true.
        // Tapping the tooltip only hides it and does not write the key.
        if (!IxveLioUtils.getBooleanPref(IxveLioApplication.instance, "KEY_EDITOR_PREVIEW_TOOL_TIP", false)) {
            binding.layoutTooltip.visibility = View.VISIBLE
        }

        // Guideline visibility follows the remote config's showGuideline value.
        binding.guideline.visibility = if (com.android.billingclient.api.b_2.e0(RemoteConfigManager.norviTraPreviewConfig.showGuideline)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.facebook.appevents.j_2.m(this, R.color.ink100, true)
        setContentView(binding.root)
        // A missing extra throws here. A 35 by 45 template gives the ratio string "35:45", which
        // fixes the preview frame's shape.
        val template = intent.getParcelableExtra<PassportTemplate>("KEY_TEMPLATE")!!
        binding.previewContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = "${template.width}:${template.height}"
        }
        // The removal data is required in the same way. Loading starts before the flows are
        // collected in onContentReady.
        previewEditorModel.loadImage(
            intent.getParcelableExtra<NorviTraRemovedImageData>("KEY_REMOVE_DATA")!!
        )
        // Logged on every onCreate, including when the activity is recreated.
        Firebase.analytics.logEvent("PASSPORT_MAKER_PREVIEW_RESULT_LAUNCH", Bundle())
    }

    /*
     |--------------------------------------------------------------------------
     | Function from BaseToolActivity
     |--------------------------------------------------------------------------
     |*/
    override fun onFinishState(state: ErrorUiState) {
        // clearCurrentSelected passes null to the adjust callback, which sets the slider to 0, so
        // the image is re-adjusted with 0. Other states go to the base handling.
        if (state is PassportMakerErrorState) {
            adjustMenuController.clearCurrentSelected()
            previewEditorModel.adjustCurrentImage(binding.slider.value.toInt())
        } else {
            super.onFinishState(state)
        }
    }

    /**
     * Only passport-maker errors are handled here, and other states are ignored without calling
     * super.
     */
    override fun onErrorStateChanged(state: ErrorUiState) {
        if (state is PassportMakerErrorState) {
            adjustMenuController.clearCurrentSelected()
        }
    }
}
