/*
 * Shows one editor layer as three stacked image views (a shadow, an outline and the main image)
 * and keeps the first two in step with the main one. The main view's bitmap and transform lead.
 * Every transform callback goes to the main view first, and the shadow and outline transforms are
 * then derived from its transformInfo. Outline and shadow bitmaps are built off the main thread in
 * coroutines. The shadow is built from the outline's bitmap when there is one, so each new outline
 * relaunches the shadow job. A sample layer also shows a tap-to-replace overlay that is moved to
 * the layer's center.
 */
package layer.wrapper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.facebook.appevents.j_2
import editor.menu.LayerItem
import effect.applyOutlineMask
import effect.applyShadow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.databinding.ViewLayerWrapperBinding
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerImageView
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.support.OutlineMask
import util.lifecycleScope

abstract class LayerWrapperView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: kotlin.Int
) : FrameLayout(context, attrs, defStyleAttr), LayerView {
    val binding: ViewLayerWrapperBinding =
        ViewLayerWrapperBinding.inflate(LayoutInflater.from(context), this)
    var menuItem: LayerItem? = null
    /**
     * Set from the item in setData. While it is set, each setTransform shows the tap-to-replace
     * overlay whenever the view is not selected.
     */
    @JvmField protected var sample: kotlin.Boolean = false

    /**
     * Each job is cancelled before a new one is launched, so an earlier run that is still
     * computing cannot later set its image over the newer one.
     */
    private var outlineJob: Job? = null
    private var shadowJob: Job? = null

    /**
     * These are the last applied effects. setOutline and setShadow return early when given an
     * equal value, and reset puts both back to None so the next call always rebuilds.
     */
    private var shadow: LayerShadow = LayerShadow.None
    private var outline: LayerOutline = LayerOutline.None

    /**
     * Holds masks handed back through onCacheOutlineMask, at most one per size. setOutline sorts
     * them by size before picking one, and reset clears them.
     */
    private val outlineMasks = ArrayList<OutlineMask>()

    open val mainView: LayerImageView
        get() = binding.main

    val outlineView: LayerImageView
        get() = binding.outline

    val shadowView: LayerImageView
        get() = binding.shadow

    override val view: View
        get() = this

    abstract fun bindItem(item: LayerItem)

    override suspend fun drawOn(canvas: Canvas) {
        // Shadow at the bottom, then the outline, then the main image on top
        shadowView.drawOn(canvas)
        outlineView.drawOn(canvas)
        mainView.drawOn(canvas)
    }

    /** Draws the shadow, outline and main image onto an export canvas (see [drawOn]). */
    suspend fun drawLayers(canvas: Canvas) = drawOn(canvas)

    override fun snapshot(transparent: kotlin.Boolean): Bitmap? {
        return mainView.snapshot(transparent)
    }

    override val transformInfo: LayerTransformInfo
        get() = mainView.transformInfo

    fun updateShadowTransform(info: LayerTransformInfo) {
        // The shadow bitmap can differ in width from the main bitmap, so the layer width is scaled
        // by their ratio. For example, imageWidth 0.5 with a 120 px shadow over a 100 px image
        // gives 0.6. Without either bitmap the main width is kept.
        val shadowLayerWidth = bitmap.let { bm ->
            if (bm != null) {
                if (shadowView.bitmap != null) {
                    info.imageWidth * shadowView.bitmap!!.width / bitmap!!.width
                } else info.imageWidth
            } else info.imageWidth
        }
        // The shadow is offset from the layer center by its distance, scaled to the aspect width
        val newShadowX = info.centerX + shadow.distanceX / info.aspectWidth
        // The same distance as a fraction of the height: width / height times the width's fraction
        // (until the first layout the canvas is taken as square).
        val newShadowY = info.centerY + shadow.distanceY / info.aspectWidth * (if (height > 0) width.toFloat() / height else 1f)
        // With distanceY 20, aspectWidth 400 and a 400 by 800 view, the vertical offset is 20 /
        // 400 * 0.5 = 0.025.
        val newInfo = info.copy(centerX = newShadowX, centerY = newShadowY, imageWidth = shadowLayerWidth)
        shadowView.setTransform(newInfo)
    }

    /**
     * The subclass binds the content first, and only then is the transform applied, so the shadow,
     * outline and overlay are placed from the item's transform info.
     */
    fun setData(item: LayerItem) {
        menuItem = item
        sample = item.isSample
        bindItem(item)
        setTransform(item.transformInfo)

        isEnabled = !item.isLocked
        visibility = if (item.isShow) VISIBLE else GONE
    }

    /**
     * Releases all three images and the cached masks when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    /**
     * The same adjustments go to all three views so the shadow and outline match the filtered main
     * image.
     */
    fun setFilter(filters: List<LayerAdjust>) {
        binding.main.setFilter(filters)
        binding.shadow.setFilter(filters)
        binding.outline.setFilter(filters)
    }

    override fun onSizeChanged(width: kotlin.Int, height: kotlin.Int, oldWidth: kotlin.Int, oldHeight: kotlin.Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // The shadow's vertical offset depends on the canvas's proportions.
        updateShadowTransform(transformInfo)
        // The overlay is repositioned here only on later size changes. It is skipped on the first
        // one, when Android reports an old width of 0.
        if (oldWidth != INVALID_INDEX) {
            updateTapToReplacePosition(transformInfo)
        }
    }

    // Keeps one computed outline mask per size for later reuse
    private fun onCacheOutlineMask(mask: OutlineMask) {
        // A mask with a size already in the list is ignored, so the list keeps one mask per size.
        if (outlineMasks.none { it.size == mask.size }) {
            outlineMasks.add(mask)
        }
    }

    fun setOutline(outline: LayerOutline) {
        if (this.outline == outline) return
        this.outline = outline
        outlineJob?.cancel(null)
        // The bitmap and the outline are read when the coroutine starts, and the mask itself is
        // computed on Dispatchers.Default.
        outlineJob = lifecycleScope.launch {
            val bm = bitmap
            val layerOutline = this@LayerWrapperView.outline
            val outlineSize = layerOutline.outlineSize
            // Sorting ascending makes find return the smallest cached mask within the requested
            // size. It returns null when every mask is larger or none is cached.
            if (outlineMasks.size > 1) {
                outlineMasks.sortWith(compareBy<OutlineMask> { it.size })
            }
            // Reuse a cached mask that is not larger than the requested outline size
            val outlineMask: OutlineMask? =
                outlineMasks.find { it.size <= outlineSize }
            val output = withContext(Dispatchers.Default) {
                // The callback lets applyOutlineMask hand masks back for caching.
                bm.applyOutlineMask(::onCacheOutlineMask, layerOutline, outlineMask)
            }
            binding.outline.setImageBitmap(output)
            updateOutlineTransform(transformInfo)
            // The shadow is built from the outline bitmap, so it has to be rebuilt after every
            // outline change.
            shadowJob?.cancel(null)
            shadowJob = launchShadowUpdate()
        }
    }

    fun setShadow(shadow: LayerShadow) {
        if (this.shadow == shadow) return
        this.shadow = shadow
        shadowJob?.cancel(null)
        shadowJob = launchShadowUpdate()
    }

    private fun launchShadowUpdate(): Job {
        return lifecycleScope.launch {
            // Falls back to the main bitmap when no outline image is set.
            val bm = binding.outline.bitmap ?: bitmap
            val shadowImage = withContext(Dispatchers.Default) {
                bm.applyShadow(shadow)
            }
            binding.shadow.setImageBitmap(shadowImage)
            updateShadowTransform(transformInfo)
        }
    }

    override fun setTransform(info: LayerTransformInfo) {
        mainView.setTransform(info)
        updateShadowTransform(info)
        updateOutlineTransform(info)
        // Waits 100 ms on the lifecycle scope before reading the view size to place the overlay.
        // It then shows the overlay only for a sample layer that is not selected.
        lifecycleScope.launch {
            delay(100)
            updateTapToReplacePosition(info)
            binding.tapToReplace.visibility =
                if (sample && !isSelected) VISIBLE else GONE
        }
    }

    /**
     * Like the other transform callbacks below, this changes only the main view and then rederives
     * the shadow, outline and overlay from its updated transformInfo.
     */
    override fun onScale(newScale: kotlin.Float) {
        mainView.onScale(newScale)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateTapToReplacePosition(transformInfo)
    }

    override fun onRotate(newRot: kotlin.Float) {
        mainView.onRotate(newRot)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateTapToReplacePosition(transformInfo)
    }

    override fun onSkew(skew: kotlin.Float) {
        mainView.onSkew(skew)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateTapToReplacePosition(transformInfo)
    }

    override fun onOpacity(transparency: kotlin.Float) {
        mainView.onOpacity(transparency)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateTapToReplacePosition(transformInfo)
    }

    override fun onFlip(scaleX: kotlin.Float) {
        mainView.onFlip(scaleX)
        updateShadowTransform(transformInfo)
        updateOutlineTransform(transformInfo)
        updateTapToReplacePosition(transformInfo)
    }

    /**
     * Uses the same width ratio as the shadow, but the outline keeps the main view's center.
     */
    fun updateOutlineTransform(info: LayerTransformInfo) {
        val outlineLayerWidth = if (bitmap != null && outlineView.bitmap != null) {
            info.imageWidth * outlineView.bitmap!!.width / bitmap!!.width
        } else {
            info.imageWidth
        }
        val newInfo = info.copy(imageWidth = outlineLayerWidth)
        outlineView.setTransform(newInfo)
    }

    /**
     * Centers are fractions of the view. For example, centerX 0.75 in a 400 px wide view moves the
     * overlay 100 px right of the middle.
     */
    fun updateTapToReplacePosition(info: LayerTransformInfo) {
        binding.tapToReplace.translationX = (info.centerX - 0.5f) * width
        binding.tapToReplace.translationY = (info.centerY - 0.5f) * height
    }

    var bitmap: Bitmap?
        get() = mainView.bitmap
        set(value) {
            mainView.setImageBitmap(value)
        }

    fun setWrapperBitmap(bitmap: Bitmap) {
        // Clearing first resets shadow and outline to None, so the item's effects below are
        // applied to the new bitmap rather than skipped as unchanged.
        reset()
        this.bitmap = bitmap
        val item = menuItem
        if (item != null) {
            setOutline(item.outline)
            setShadow(item.shadow)
            setFilter(item.adjusts)
        }
    }

    /**
     * This also drops the main image, so a bitmap has to be set after calling it, as
     * setWrapperBitmap does.
     */
    fun reset() {
        shadow = LayerShadow.None
        outline = LayerOutline.None
        binding.shadow.setImageBitmap(null)
        binding.outline.setImageBitmap(null)
        mainView.setImageBitmap(null)
        outlineMasks.forEach { j_2.c0(it.bitmap) }
        outlineMasks.clear()
    }

    companion object {
        /**
         * Compared with the old width in onSizeChanged.
         */
        private const val INVALID_INDEX = 0
    }
}
