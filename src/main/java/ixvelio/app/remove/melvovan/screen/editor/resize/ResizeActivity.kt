/*
 * Lets the user pick a new canvas size for an edited image and returns the choice to the caller.
 * It reads ResizeData from the intent extra "data", shows its background and preview image in
 * ResizePreviewView, and fills the ResizeController list with the original size, an optional
 * cached custom size and the remote templates. Picking a template runs applyAspectRatio, which
 * keeps aspectRatio, the preview container's ratio and the size label in step. Done returns a
 * ResizeResult under "result" with RESULT_OK; FILL and FIT switch how the preview image is scaled.
 */
package ixvelio.app.remove.melvovan.screen.editor.resize

import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.ktx.analytics
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.lanrevan.BaseToolActivity
import app.binding.LayerResizeBinding
import com.facebook.appevents.h_2
import com.facebook.appevents.j_2
import app.billing.RemoteConfigManager
import app.dialogs.CustomSizeDialogFragment
import ixvelio.app.remove.screen.skywizard.SkyWizardCallback
import com.google.gson.Gson
import timber.log.Timber
import app.util.IxveLioUtils
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.melvovan.data.MelvoVanResizeCustomSize
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem

class ResizeActivity : BaseToolActivity() {

    companion object {
        const val DEFAULT_POSITION = 0

        /**
         * For example, 1080 by 1920 gives the id "template_custom_1080_1920", the title
         * "1080x1920" and a white background.
         */
        @JvmStatic
        fun createCustomTemplate(width: Int, height: Int) =
            Template(
                id = "template_custom_${width}_$height",
                previewIconName = "icons/icon-image.png",
                title = "${width}x$height",
                aspectRatio = AspectRatio(width, height),
                background = Background(color = "#FFFFFF")
            )
    }

    data class ResizeResult(
        val originalAspectRatio: AspectRatio,
        val newAspectRatio: AspectRatio,
        val type: String,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Writes the original ratio, the new ratio and then the type; ResizeResultCreator must
         * read them back in this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            originalAspectRatio.writeToParcel(parcel, flags)
            newAspectRatio.writeToParcel(parcel, flags)
            parcel.writeString(type)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResizeResult> = ResizeResultCreator() as Parcelable.Creator<ResizeResult>
        }

    }

    data class ResizeData(
        val aspectRatio: AspectRatio,
        val background: EditorMenuBackgroundItem,
        val preview: Uri,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Writes the ratio, the background and then the preview Uri; ResizeDataCreator must read
         * them back in this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            aspectRatio.writeToParcel(parcel, flags)
            background.writeToParcel(parcel, flags)
            parcel.writeParcelable(preview, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResizeData> = ResizeDataCreator() as Parcelable.Creator<ResizeData>
        }
    }

    /**
     * The lazy is unsynchronized; setContentView in onCreate creates the binding on the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { LayerResizeBinding.inflate(layoutInflater) }
    val controller by lazy { ResizeController() }

    /**
     * Set by updateResizeType("FIT") in onCreate, so it is initialized before any Done click can
     * read it.
     */
    private lateinit var resizeType: String

    /**
     * Written only through applyAspectRatio, which onCreate calls before the screen is shown.
     */
    lateinit var aspectRatio: AspectRatio
        private set

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        setContentView(binding.root)

        h_2.setDebouncedClickListener(binding.tvCancel) { finish() }
        h_2.setDebouncedClickListener(binding.tvDone) {
            // Pairs the size the caller sent in with the size picked here.
            val result = ResizeResult(resizeData.aspectRatio, aspectRatio, resizeType)
            setResult(RESULT_OK, Intent().putExtra("result", result))
            finish()
        }
        h_2.setDebouncedClickListener(binding.tvFill) { updateResizeType("FILL") }
        h_2.setDebouncedClickListener(binding.tvFit) { updateResizeType("FIT") }
        h_2.setDebouncedClickListener(binding.tvCustomSize) { showCustomSizeDialog() }

        binding.previewView.setBackground(resizeData.background)
        binding.previewView.setConcept(resizeData.preview)
        updateResizeType("FIT")

        val defaultRatio = resizeData.aspectRatio
        val originalTemplate = Template(
            id = "Template_Original_Id",
            titleIdName = "common_original",
            aspectRatio = defaultRatio,
            background = Background(color = "#ffffff")
        )

        binding.templateList.setItemSpacingDp(12)
        val application = IxveLioApplication.instance
        // The custom size is cached as JSON in a string preference; a blank value gives null, and
        // a parse failure is logged and also treated as null.
        val cachedSize = try {
            IxveLioUtils.getStringPref(application, "RESIZE_CUSTOM_SIZE")
                ?.takeIf { !it.isBlank() }
                ?.let { Gson().fromJson(it, MelvoVanResizeCustomSize::class.java) }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        // The size is kept only when it is non-null and its timestamp lies no more than
        // DateUtils.DAY_IN_MILLIS beyond the current time.
        val customSize = (cachedSize as MelvoVanResizeCustomSize?)
            .takeIf { it != null && (it.timestamp - System.currentTimeMillis()) <= DateUtils.DAY_IN_MILLIS }

        val templates = RemoteConfigManager.getWhiteTemplates()
            .filterNot { j_2.S(it) }
            .toMutableList()
            .apply {
                // Both inserts go to index 0, so the final order is the original template, then
                // the custom size, then the remote templates.
                customSize?.also { size ->
                    add(0, createCustomTemplate(size.width, size.height))
                }

                add(0, originalTemplate)
            }

        binding.templateList.setController(controller)
        controller.items = templates

        // The callback runs only on a click, so the initial selection and aspect ratio are applied
        // directly below.
        controller.callback = { template ->
            applyAspectRatio(template.aspectRatio)
        }
        controller.selectedTemplate = originalTemplate
        applyAspectRatio(originalTemplate.aspectRatio)

        Firebase.analytics.logEvent("SNAP_BG_RESIZE_LAUNCH", Bundle())
    }

    /** Opens the custom size dialog; its result (an AspectRatio under "data") goes to SkyWizardCallback type 7. */
    private fun showCustomSizeDialog() {
        // A listener set for the same key replaces the earlier one, so opening the dialog again
        // does not stack listeners.
        supportFragmentManager.setFragmentResultListener("CustomSizeDialogFragment", this, SkyWizardCallback(this, 7))
        val dialog = CustomSizeDialogFragment()
        // Its tracking prefix defaults to "RESIZE".
        dialog.show(supportFragmentManager, null)
        Firebase.analytics.logEvent("SNAP_BG_RESIZE_CLICK_CUSTOM", Bundle())
    }

    /**
     * Keeps both toggles and the preview's scale mode in step; a value other than "FILL" or "FIT"
     * makes setResizeType throw.
     */
    private fun updateResizeType(type: String) {
        resizeType = type
        binding.tvFill.setSelected(type == "FILL")
        binding.tvFit.setSelected(type == "FIT")
        binding.previewView.setResizeType(type)
    }

    fun applyAspectRatio(ratio: AspectRatio) {
        aspectRatio = ratio
        binding.layerContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // For example, 1080 by 1920 becomes "1080: 1920", which sets the container's
            // width-to-height ratio.
            dimensionRatio = "${ratio.width}: ${ratio.height}"
        }
        binding.imageSizeTitle.setText(
            getString(R.string.dialog_template_custom_size_image_size_title, ratio.width, ratio.height)
        )
        // The background's transform is reapplied on every size change.
        binding.previewView.setTransform2(resizeData.background.transformInfo)
    }

    /**
     * A getter, so each access reads the extra again; the !! throws if the intent has no "data".
     */
    private val resizeData get() = intent.getParcelableExtra<ResizeData>("data")!!
}
