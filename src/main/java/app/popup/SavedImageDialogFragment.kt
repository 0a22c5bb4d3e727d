/*
 * Shows a full-screen popup after an image is saved, with the saved image, its pixel size and file
 * size, a grid of other tools, and buttons for close, new, share, home and upgrade. The host fills
 * the callback fields, savedUri, imageSize and tools before the views are built. onCreateView
 * collects the inflated views into an EditorBinding, onViewCreated wires that binding, and
 * onDestroyView drops it. Each button runs its callback. Close, new, home and a tool tap then
 * dismiss the dialog, while share and upgrade leave it open.
 */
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
import app.util.IxveLioUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil.load
import com.airbnb.epoxy.EpoxyRecyclerView
import paywall.PaywallIntents
import services.ServiceItem
import com.google.android.material.imageview.ShapeableImageView
import ixvelio.app.remove.R
import java.io.FileNotFoundException
import java.text.DecimalFormat

class SavedImageDialogFragment : DialogFragment() {

    /**
     * Callbacks the host assigns before showing; they live only on this instance, so every call
     * site invokes them with ?. and a missing one does nothing.
     */
    @JvmField
    var onAddNewClick: Function0<*>? = null

    @JvmField
    var onHomeClick: Function0<*>? = null

    @JvmField
    var onShareClick: Function0<*>? = null

    @JvmField
    var onCloseClick: Function0<*>? = null

    /**
     * Receives the toolId of the tapped grid cell, just before the dialog dismisses.
     */
    @JvmField
    var onToolClick: ((Any?) -> Any?)? = null

    /**
     * When null, the preview image and the output-size text are never set.
     */
    @JvmField
    var savedUri: Uri? = null

    /**
     * Width and height in pixels, shown as "WxH"; a missing pair shows as "0x0".
     */
    @JvmField
    var imageSize: Pair<Int, Int>? = null

    /** The ids of the tool the image was saved from; the popup offers the other tools. */
    @JvmField
    var tools: Set<String>? = null

    /**
     * Non-null only between onCreateView and onDestroyView; every later use goes through ?. so
     * work after the view is gone is skipped.
     */
    var binding: EditorBinding? = null

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs only when the dialog is cancelled, such as by back press; dismiss calls do not
        // reach onCancel, so the close button invokes onCloseClick itself.
        onCloseClick?.invoke()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment places the returned view in the dialog
        // itself.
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
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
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
        // The root layout fills two constructor slots, the root and its own; the argument order
        // must match the binding's constructor.
        binding = EditorBinding(
            rootLayout, adView, btnClose, btnHome, rootLayout, contentLayout, imgNew, imgResult,
            imgSave, ivAction, rvServices, statusBar, tvAction, tvNewImage, tvOutputSize, tvSave,
            tvShare, unlockPro, vBottom, vNew, viewDivider
        )
        return rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog's window exists; full width and height with a
        // transparent background leave only the inflated layout visible.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This flag is needed for the statusBarColor set on the next line to take effect.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
        binding?.let { uiBinding ->
            uiBinding.root.apply {
                // With these flags the content is laid out under the status bar, which is why the
                // status bar view needs the inset height.
                systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // The status bar view takes the top inset's height.
                setOnApplyWindowInsetsListener { _, insets ->
                    uiBinding.separatorView.layoutParams.height = insets.systemWindowInsetTop
                    uiBinding.separatorView.requestLayout()
                    // Returning the insets unconsumed lets child views still receive them.
                    insets
                }
            }
        }
        binding?.apply {
            // btnClose, vNew, tvShare, unlock_pro and btnHome (see onCreateView's slots).
            primaryImage.setOnClickListener { onCloseClick?.invoke(); dismissAllowingStateLoss() }
            controlRowThree.setOnClickListener { onAddNewClick?.invoke(); dismissAllowingStateLoss() }
            labelFive.setOnClickListener { onShareClick?.invoke() }
            // Opens the upgrade screen without dismissing, so the popup remains when the user
            // returns.
            controlRowOne.setOnClickListener { startActivity(PaywallIntents.premiumIntent(requireContext(), "saved_image", null, 4)) }
        }
        // At most the first 8 tools that the popup offers, other than the one just used.
        val serviceItems = RemoteConfigManager.serviceItems.value
            .asSequence()
            .filter { it.showInSavedSuccessPopup }
            .filter { tools?.contains(it.toolId) != true }
            .take(8)
            .toList()
        // With no tools, the grid gets no layout manager or adapter and bottomView's visibility is
        // left unchanged.
        if (serviceItems.isNotEmpty()) {
            binding?.let { uiBinding ->
                (uiBinding.recyclerView as RecyclerView).apply {
                    // Twelve spans let one span size give two cells per row (6) or four (3); for
                    // example, five tools fill one row of four and a second row holding one.
                    layoutManager = GridLayoutManager(requireContext(), 12).apply {
                        // Two tools share a row; more fill rows of four.
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            // The span depends only on the list size, so every cell in one grid
                            // has the same width.
                            override fun getSpanSize(position: Int) = if (serviceItems.size <= 2) 6 else 3
                        }
                    }
                    adapter = ServiceAdapter(serviceItems) { item ->
                        onToolClick?.invoke(item.toolId)
                        dismissAllowingStateLoss()
                    }
                }
                // Visible only when exactly two tools are offered; one tool, or three and more,
                // hide it.
                uiBinding.bottomView.visibility = if (serviceItems.size == 2) View.VISIBLE else View.GONE
            }
        }
        binding?.apply {
            savedUri?.let { uri ->
                maskImage.load(uri)
                // For example, imageSize (1080, 1920) gives "1080x1920".
                val dimensions = String.format("%dx%d", imageSize?.first ?: 0, imageSize?.second ?: 0)
                val contentResolver = requireContext().contentResolver
                // The descriptor length is used first, the provider's size column second.
                val descriptor: AssetFileDescriptor? = try {
                    contentResolver.openAssetFileDescriptor(uri, "r")
                } catch (e: FileNotFoundException) {
                    // A missing file yields no descriptor, and the length then counts as unknown.
                    null
                }
                // use closes the descriptor after its length is read; -1 matches
                // AssetFileDescriptor.UNKNOWN_LENGTH and also stands in for no descriptor.
                val length = descriptor?.use { it.length } ?: -1L
                var fileSize = -1L
                if (length != -1L) {
                    fileSize = length
                } else if (uri.scheme.equals("content", false)) {
                    contentResolver.query(uri, arrayOf("_size"), null, null, null)?.use { cursor ->
                        val columnIndex = cursor.getColumnIndex("_size")
                        // A provider without a _size column leaves fileSize at -1.
                        if (columnIndex != -1) {
                            cursor.moveToFirst()
                            try {
                                // Any failure reading the column is swallowed and leaves fileSize
                                // at -1.
                                fileSize = cursor.getLong(columnIndex)
                            } catch (e: Throwable) {
                            }
                        }
                    }
                }
                // Zero, negative or unknown sizes show as "0" with no unit.
                val sizeText = if (fileSize <= 0L) {
                    "0"
                } else {
                    val units = arrayOf("B", "KB", "MB", "GB", "TB")
                    val size = fileSize.toDouble()
                    // The unit index is the floor of log base 1024 of the size: 1,572,864 bytes
                    // gives 6.197 / 3.010 ≈ 2.06, so index 2, and 1,572,864 / 1024² = 1.5 shows as
                    // "1.5 MB"; 500 bytes gives index 0 and "500 B".
                    val unitIndex = (Math.log10(size) / Math.log10(1024.0)).toInt()
                    // The pattern keeps at most one decimal, drops a trailing ".0" and groups
                    // thousands, so exactly 2048 bytes shows as "2 KB".
                    DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, unitIndex.toDouble())) + " " + units[unitIndex]
                }
                // The format string receives the dimensions first and the size text second.
                labelThree.text = getString(
                    R.string.popup_saved_image_output_format,
                    dimensions,
                    sizeText
                )
            }
            // The upgrade row is hidden whenever IxveLioUtils.blockUntilDone() returns true.
            controlRowOne.visibility = if (IxveLioUtils.blockUntilDone()) View.GONE else View.VISIBLE
            // Wired outside the savedUri block, so home works even when no image Uri was given.
            secondaryImage.setOnClickListener { onHomeClick?.invoke(); dismissAllowingStateLoss() }
        }
    }

    /** The tools the popup offers: each cell shows the tool's icon and title. */
    private class ServiceAdapter(
        private val items: List<ServiceItem>,
        private val onClick: (ServiceItem) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each cell is a centered TextView built in code; the adapter has a single view type.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                gravity = android.view.Gravity.CENTER
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}

        /**
         * Text, top icon, tag and listener are all reset on each bind, so a recycled view carries
         * nothing over from its previous item.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val view = holder.itemView as TextView
            view.setText(item.titleRes)
            view.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0)
            view.tag = item.toolId
            view.setOnClickListener { onClick(item) }
        }

        override fun getItemCount() = items.size
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
