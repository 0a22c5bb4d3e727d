package app.popup

import android.content.DialogInterface
import android.content.res.AssetFileDescriptor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.billing.RemoteConfigManager
import app.binding.EditorBinding
import app.binding.ServiceItem
import app.callback.ModelBuildCallback
import app.filter.ServiceFilter
import app.listener.ModelClickListener
import app.service.ServiceOwner
import app.service.ServiceViewModel
import app.span.SpanSizeCallback
import app.util.IxveLioUtils
import androidx.viewbinding.ViewBindings
import coil.load
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.imageview.ShapeableImageView
import ixvelio.app.remove.R
import java.io.FileNotFoundException
import java.text.DecimalFormat

/**
 * Full-screen dialog shown after an image is saved. The host sets the callbacks and resultUri,
 * imageSize and selectedServices before the view is created, because onViewCreated reads them only
 * once.
 */
class SavedImageDialogFragment : DialogFragment() {

    var onNewImageClick: (() -> Unit)? = null

    var onHomeClick: (() -> Unit)? = null

    var onShareClick: (() -> Unit)? = null

    var onDismissCallback: (() -> Unit)? = null

    var onServiceChosen: ((ServiceItem) -> Unit)? = null

    var resultUri: Uri? = null

    var imageSize: Pair<Int, Int>? = null

    var selectedServices: Set<ServiceItem>? = null

    var binding: EditorBinding? = null

    /**
     * Runs only on cancel (back press or touch outside), not when the dialog is closed through
     * dismiss().
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDismissCallback?.invoke()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_save_finish, container, false)

        // Looks up a required child view and fails with its resource name when it is missing.
        fun <T : View> requireChild(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById(view, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val adView: FrameLayout = requireChild(R.id.adView)
        val btnClose: ImageView = requireChild(R.id.btnClose)
        val btnHome: ImageView = requireChild(R.id.btnHome)
        // The root is cast to LinearLayout and passed to EditorBinding twice, as its root and as a
        // second view slot.
        val rootLayout = view as LinearLayout
        val contentLayout: ConstraintLayout = requireChild(R.id.content_layout)
        val imgNew: ImageView = requireChild(R.id.imgNew)
        val imgResult: ShapeableImageView = requireChild(R.id.imgResult)
        val imgSave: ImageView = requireChild(R.id.imgSave)
        val ivAction: AppCompatImageView = requireChild(R.id.ivAction)
        val rvServices: EpoxyRecyclerView = requireChild(R.id.rvServices)
        val statusBar: View = requireChild(R.id.status_bar)
        val tvAction: TextView = requireChild(R.id.tvAction)
        val tvNewImage: TextView = requireChild(R.id.tvNewImage)
        val tvOutputSize: TextView = requireChild(R.id.tvOutputSize)
        val tvSave: TextView = requireChild(R.id.tvSave)
        val tvShare: TextView = requireChild(R.id.tvShare)
        val unlockPro: LinearLayout = requireChild(R.id.unlock_pro)
        val vBottom: LinearLayout = requireChild(R.id.vBottom)
        val vNew: LinearLayout = requireChild(R.id.vNew)
        val viewDivider: View = requireChild(R.id.viewDivider)
        binding = EditorBinding(
            rootLayout, adView, btnClose, btnHome, rootLayout, contentLayout, imgNew, imgResult,
            imgSave, ivAction, rvServices, statusBar, tvAction, tvNewImage, tvOutputSize, tvSave,
            tvShare, unlockPro, vBottom, vNew, viewDivider
        )
        return rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no views are held past the view's lifetime; every later use goes through
        // binding?.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Applied on start, once the dialog window exists. MATCH_PARENT both ways fills the
        // screen, and the transparent background drops the default dialog frame.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // statusBarColor only takes effect while this flag is set.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
        binding?.let { uiBinding ->
            uiBinding.root.apply {
                // Content is laid out behind the status bar; the insets listener is what keeps it
                // clear of the bar.
                systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                setOnApplyWindowInsetsListener(SaveFinishInsetsListener(uiBinding))
            }
        }
        binding?.apply {
            primaryImage.setOnClickListener(SaveFinishClickListener(this@SavedImageDialogFragment, 0))
            controlRowThree.setOnClickListener(SaveFinishClickListener(this@SavedImageDialogFragment, 1))
            labelFive.setOnClickListener(SaveFinishClickListener(this@SavedImageDialogFragment, 2))
            unlockPro.setOnClickListener(SaveFinishClickListener(this@SavedImageDialogFragment, 3))
        }
        // At most the first 8 entries that pass both filters are shown.
        val serviceItems = RemoteConfigManager.enhanceConfig
            .asSequence()
            .filter(ServiceSequenceFunctions.FILTER)
            .filter(ServiceFilter(this, 1))
            .map(ServiceSequenceFunctions.MAPPER)
            .take(8)
            .toList()
        // With no items the grid is never set up and the divider keeps its layout visibility.
        if (serviceItems.isNotEmpty()) {
            binding?.let { uiBinding ->
                uiBinding.recyclerView.apply {
                    layoutManager = GridLayoutManager(requireContext(), 12)
                    withModels(ModelBuildCallback(serviceItems, 12, this@SavedImageDialogFragment, 3))
                }
                // The divider is shown only when there are exactly two items.
                uiBinding.viewDivider.visibility = if (serviceItems.size == 2) View.VISIBLE else View.GONE
            }
        }
        binding?.apply {
            resultUri?.let { uri ->
                imgResult.load(uri)
                // For example "1080x1920"; a missing imageSize gives "0x0".
                val dimensions = String.format("%dx%d", imageSize?.first ?: 0, imageSize?.second ?: 0)
                val contentResolver = requireContext().contentResolver
                // The descriptor length is used first, the provider's size column second.
                val descriptor: AssetFileDescriptor? = try {
                    contentResolver.openAssetFileDescriptor(uri, "r")
                } catch (e: FileNotFoundException) {
                    null
                }
                // use closes the descriptor; -1 means the length is unknown.
                val length = descriptor?.use { it.length } ?: -1L
                var fileSize = -1L
                if (length != -1L) {
                    fileSize = length
                } else if (uri.scheme.equals("content", false)) {
                    contentResolver.query(uri, arrayOf("_size"), null, null, null)?.use { cursor ->
                        val columnIndex = cursor.getColumnIndex("_size")
                        if (columnIndex != -1) {
                            // The moveToFirst result is ignored. On an empty cursor getLong
                            // throws, the error is swallowed and fileSize stays -1.
                            cursor.moveToFirst()
                            try {
                                fileSize = cursor.getLong(columnIndex)
                            } catch (e: Throwable) {
                            }
                        }
                    }
                }
                // Non-positive sizes show "0". Otherwise the unit is floor(log1024(size)). For
                // example, 1572864 bytes gives index 2 and "1.5 MB", and 1023 bytes gives "1,023
                // B".
                val sizeText = if (fileSize <= 0L) {
                    "0"
                } else {
                    val units = arrayOf("B", "KB", "MB", "GB", "TB")
                    val size = fileSize.toDouble()
                    val unitIndex = (Math.log10(size) / Math.log10(1024.0)).toInt()
                    DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, unitIndex.toDouble())) + " " + units[unitIndex]
                }
                tvOutputSize.text = getString(
                    R.string.popup_saved_image_output_format,
                    dimensions,
                    sizeText
                )
            }
            // The upgrade entry is hidden for premium users.
            unlockPro.visibility = if (IxveLioUtils.blockUntilDone()) View.GONE else View.VISIBLE
            secondaryImage.setOnClickListener(SaveFinishClickListener(this@SavedImageDialogFragment, 4))
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        /**
         * The Epoxy model id combines "ServiceView" with the item id, so two items with the same
         * id collide in one build.
         */
        @JvmStatic
        fun addServiceModel(
            controllerAccess: SavedImageDialogFragment,
            controller: EpoxyController,
            serviceItem: ServiceItem,
            spanCount: Int,
            owner: ServiceOwner
        ) {
            ServiceViewModel()
                .id("ServiceView", serviceItem.id)
                .service(serviceItem)
                .owner(owner)
                .listener(ModelClickListener(controllerAccess, 13))
                .spanSizeOverride(SpanSizeCallback(spanCount, 2))
                .addTo(controller)
        }
    }
}
