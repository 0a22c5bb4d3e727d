/*
 * Renders one template cell in a home grid: a thumbnail with a progress spinner, a preview frame
 * sized by aspect ratio, a title, a pro badge and a click handler. Callers set item, and
 * optionally gridCol, clickListener and loadMore, before calling bind(), which reads all of them.
 * bind() loads the thumbnail through one of two paths: the adapter's Glide loader when there is no
 * optimized URL, or Coil when there is one. Either path hides the spinner when the load ends.
 * Subclasses override only updatePreviewRatio to fix the preview shape.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import coil.imageLoader
import coil.request.ImageRequest
import com.android.billingclient.api.b_2.Companion.e0
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.appevents.h_2
import common.getStringByIdName
import databinding.TemplateItemBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import templateext.aspect
import templateext.ratio

open class HomeTemplateItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Must be assigned before bind() or updatePreviewRatio() runs, otherwise the lateinit access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var item: Template

    var loadMore: (() -> Unit)? = null

    var clickListener: View.OnClickListener? = null

    val binding: TemplateItemBinding =
        TemplateItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Column count as text; bind() falls back to 2 columns when it is empty or not a number, and
     * passes the raw string on to findGridItemSize.
     */
    var gridCol = ""

    /**
     * The base version takes the shape from the template's own ratio; the fixed-ratio subclasses
     * replace it.
     */
    open fun updatePreviewRatio() {
        binding.previewWithThumbnail.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = item.ratio
        }
    }

    fun bind() {
        val grid = gridCol.toFloatOrNull() ?: 2f
        // Example: on a 1080 px wide screen with gridCol "3" this is 360 px, and with gridCol ""
        // it is 1080 / 2 = 540 px.
        val widthGrid = Resources.getSystem().displayMetrics.widthPixels / grid
        val optimizeThumbnailUrl = item.optimizeThumbnailUrl
        // Shows the spinner and a placeholder first, so a reused view does not keep the previous
        // template's image while the new one loads.
        binding.progress.visibility = VISIBLE
        binding.viewThumbnail.setImageResource(R.drawable.bg_white_rounded_corner_12dp)
        val onLoadStart: () -> Unit = {}
        // Success and failure both hide the spinner, so it never stays visible after a load
        // finishes.
        val onLoadSuccess: () -> Unit = { binding.progress.visibility = GONE }
        val onLoadFailed: () -> Unit = { binding.progress.visibility = GONE }
        if (optimizeThumbnailUrl.isNullOrBlank()) {
            // No optimized thumbnail: the adapter loads the template preview itself
            HomeTemplateAdapter.loadThumbnail(
                this,
                item,
                widthGrid.toInt(),
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        onLoadFailed()
                        // Returning false lets Glide still deliver the error result to the target
                        // itself.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        onLoadSuccess()
                        // Returning false lets Glide still set the drawable on the target itself.
                        return false
                    }
                }
            )
        } else {
            // Coil loads straight into viewThumbnail, and the listener reuses the same spinner
            // callbacks as the Glide path.
            val imageLoader = binding.viewThumbnail.context.imageLoader
            val request = ImageRequest.Builder(binding.viewThumbnail.context)
                .data(optimizeThumbnailUrl)
                .target(binding.viewThumbnail)
                .listener(
                    onStart = { onLoadStart() },
                    onError = { _, _ -> onLoadFailed() },
                    onSuccess = { _, _ -> onLoadSuccess() }
                )
                .build()
            imageLoader.enqueue(request)
        }
        updatePreviewRatio()
        // Only the first value of the returned pair is used, as the cell width. When the result is
        // null, the width is left as it already was.
        val gridItemSize = HomeTemplateAdapter.findGridItemSize(gridCol, item.aspect)
        if (gridItemSize != null) {
            updateLayoutParams<ViewGroup.LayoutParams> {
                width = gridItemSize.first
            }
        }
        // The title is looked up in order: a string resource named by titleIdName, then the
        // template's raw title, then an empty string. A blank result hides the title view.
        val title = getStringByIdName(context, item.titleIdName)
            ?: item.title
            ?: ""
        binding.title.visibility = if (title.isBlank()) GONE else VISIBLE
        binding.title.text = title
        binding.iconPro.visibility = if (e0(item.requiredPro)) VISIBLE else GONE
        // This is null when the background or its color is missing. The check ignores case, so
        // "#FFFFFF" also matches.
        val isWhiteBackground = item.background?.color?.equals("#ffffff", ignoreCase = true)
        binding.previewWithThumbnail.foreground =
            if (e0(isWhiteBackground))
                ContextCompat.getDrawable(context, R.drawable.bg_stroke_gray_corner_8dp)
            else null
        updatePreviewRatio()
        h_2.setDebouncedClickListener(this) {
            clickListener?.onClick(it)
        }
        // Runs on every bind, so the caller is notified each time a cell is filled.
        loadMore?.invoke()
    }
}
