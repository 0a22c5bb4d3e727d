/*
 * Shows a before and after comparison inside a zoom layout. setBeforeImage loads the base image
 * into the backdrop, records its size and hides the comparison views. showAfterImage then stores
 * the second path, shows imageOne and groupView and starts a clip task. Each engine update
 * realigns the frames, seekbar and thumb with the panned content and restarts that task.
 * updateSeekPosition moves the thumb and handle and sets clip bounds from the slider progress.
 * Call setBeforeImage before showAfterImage, because it clears the after path.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.binding.ImageSliderBinding
import coil.load
import app.enhance2.ApiModeSetter
import app.billing.BitmapUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.lazyview.ClipProgressTask
import app.lazyview.EditorException
import app.lazyview.SliderHolder
import app.lazyview.loadClip
import timber.log.Timber
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import androidx.lifecycle.lifecycleScope
import com.otaliastudios.zoom.ZoomEngine as ImageEngine
import com.otaliastudios.zoom.ZoomApi
import java.io.File
import kotlin.math.abs
import androidx.viewbinding.ViewBindings

class BeforeAfterImageSlider(
	context: Context,
	attributeSet: AttributeSet,
) : RelativeLayout(context, attributeSet), SliderHolder, ImageEngine.Listener {
	/**
	 * Built by hand in init from the inflated layout, and every other method reaches the child
	 * views through it.
	 */
	@JvmField val binding: ImageSliderBinding
	var listener: Any? = null
	/**
	 * Width and height of the before image; stays (0, 0) until setBeforeImage reads a size while
	 * imageLoader is non-null.
	 */
	private var imageSize: Pair<Int, Int> = Pair(0, 0)
	/**
	 * When true, setBeforeImage returns the zoom to 1 for each new before image.
	 */
	var resetZoom = true
	private var imageLoader: BitmapUtils? = BitmapUtils
	/**
	 * onUpdate does nothing until both this path and the before path are set.
	 */
	private var currentImagePath: String? = null
	private var beforeImagePath: String? = null
	/**
	 * The running clip task; each new task cancels the previous one first.
	 */
	private var imageJob: Job? = null
	@JvmField var imageLoaded = false

	init {
		val inflate: View = LayoutInflater.from(context)
			.inflate(
				R.layout.image_slider_layout,
				this,
				false
			)
		// The layout is inflated with attachToRoot false and added here, so its root becomes a
		// child of this layout.
		addView(inflate)

		val afterImageView = requireChildView(inflate, R.id.after_image_view_id) as ImageView
		val afterPlaceholder = requireChildView(inflate, R.id.after_placeholder) as ImageView
		val beforeImageView = requireChildView(inflate, R.id.before_image_view_id) as ImageView
		val flAfter = requireChildView(inflate, R.id.flAfter) as FrameLayout
		val flBefore = requireChildView(inflate, R.id.flBefore) as FrameLayout
		val groupSlider = requireChildView(inflate, R.id.groupSlider) as Group
		val seekbar = requireChildView(inflate, R.id.seekbar) as UnSeekableSeekBar
		val seekbarDivider = requireChildView(inflate, R.id.seekbarDivider)
		val sliderTutorialAnchor = requireChildView(inflate, R.id.sliderTutorialAnchor)
		val viewThumb = requireChildView(inflate, R.id.viewThumb) as ImageView
		val zoomLayout = requireChildView(inflate, R.id.zoomLayout) as SnapZoomLayout

		binding = ImageSliderBinding(
			inflate as ConstraintLayout,
			afterImageView, afterPlaceholder, beforeImageView, flAfter, flBefore, groupSlider, seekbar,
			seekbarDivider, sliderTutorialAnchor, viewThumb, zoomLayout
		)
		// With min and max zoom both at 1 the content stays at its fitted size, so gestures pan it
		// rather than scale it.
		zoomLayout.setMinZoom(1f)
		zoomLayout.setMaxZoom(1f)
		zoomLayout.setOverScrollHorizontal(false)
		zoomLayout.setOverScrollVertical(true)
		zoomLayout.setOverPinchable(true)
		zoomLayout.setAllowFlingInOverscroll(false)
		zoomLayout.setOverPinchable(false)
		zoomLayout.setOneFingerScrollEnabled(true)
		// Registers this view so each pan or zoom change reaches onUpdate.
		zoomLayout.engine.addListener(this)
		zoomLayout.setMaxZoom(1f, ZoomApi.TYPE_ZOOM)
	}

	// Looks up a child of the inflated layout and fails with its resource name when it is absent.
	private fun requireChildView(root: View, id: Int): View =
		ViewBindings.findChildViewById<View>(root, id)
			?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

	override fun onIdle(engine: ImageEngine) {}

	override fun onUpdate(engine: ImageEngine, matrix: Matrix) {
		currentImagePath ?: return
		beforeImagePath ?: return

		val imageWidth = engine.contentX()
		val pageWidth = engine.contentWidth()
		// Content offset the engine would have if the content were centred, e.g. width 1080 and
		// content 800 give -140.
		val horizontalOverfling = (measuredWidth - pageWidth) * -1 / 2

		// Shift both frames and the thumb so they follow content that is panned away from the centre.
		if (horizontalOverfling != imageWidth && pageWidth <= measuredWidth) {
			val message =
				"overfling to the ${if (horizontalOverfling < imageWidth) "left" else "right"} $imageWidth $horizontalOverfling "
			Timber.Forest.tag("LogService")
			Timber.Forest.d(message)
			// With -140 as the centred offset, content at -100 gives translateX -40 and shifts the
			// frames left, while content at -180 takes the else branch and gives 40.
			if (horizontalOverfling < imageWidth) {
				val translateX = (horizontalOverfling - imageWidth).toFloat()
				binding.frameOne.translationX = translateX
				binding.frameView.translationX = translateX
				// The thumb keeps its seek position (held by the handle) and shifts with the frames.
				binding.previewImage.translationX =
					binding.handleView.translationX + translateX
			} else {
				val translateX = (imageWidth - horizontalOverfling).toFloat()
				binding.frameOne.translationX = abs(translateX)
				binding.frameView.translationX = abs(translateX)
				binding.previewImage.translationX =
					binding.handleView.translationX + abs(translateX)
			}
		} else {
			binding.frameOne.translationX = 0f
			binding.frameView.translationX = 0f
		}
		updateSeekbarWidth(engine = engine)
		// Cancel the previous clip task before starting one for the new offsets.
		imageJob?.cancel()
		val clipTask = ClipProgressTask(
			binding.imageOne,
			binding.seekBar,
			engine.contentX(),
			computeHorizontalScrollRange(),
			engine.contentWidth(),
			this
		)
		val path = currentImagePath!!
		imageJob = clipTask.launch {
			clipTask.loadClip(path)
		}
		updateLayoutWidths(engine = engine)
	}

	// Clips the after frame from the left and the before frame from the right at the slider position.
	fun updateSeekPosition(progress: Int) {
		// offset centres the seekbar track in this view and progress maps to track pixels, e.g.
		// track 1000, max 100, progress 25 and view 1080 give 250 + 40 = 290; the integer math
		// needs seekBar.max to be non-zero.
		val offset = (measuredWidth - binding.seekBar.measuredWidth) / 2
		binding.previewImage.setTranslationX(
			(binding.seekBar.measuredWidth * progress / binding.seekBar.max).toFloat() + offset
		)
		// The handle copies the thumb position so that onUpdate can add pan shifts to it.
		binding.handleView.translationX = binding.previewImage.translationX
		val clipBounds = Rect()
		binding.frameView.getDrawingRect(clipBounds)
		val clipBounds2 = Rect(clipBounds)
		// Both cut points use the same fraction of the frameView width, e.g. 25 of 100 on 800 px
		// puts the edge at 200.
		clipBounds2.left = clipBounds.width() * progress / binding.seekBar.max
		binding.frameView.clipBounds = clipBounds2
		val clipBounds3 = Rect()
		binding.frameOne.getDrawingRect(clipBounds3)
		val clipBounds4 = Rect(clipBounds3)
		clipBounds4.right = clipBounds.width() * progress / binding.seekBar.max
		binding.frameOne.clipBounds = clipBounds4
	}

	fun showAfterImage(path: String, retry: Boolean) {
		currentImagePath = path
		// A zero scroll range stops the load here; when retry is set and a before path is known,
		// the before image is applied again and one more attempt with retry false is handed to the
		// helper.
		if (computeHorizontalScrollRange() == 0) {
			if (retry) {
				if (!beforeImagePath.isNullOrEmpty()) {
					setBeforeImage(beforeImagePath ?: "")
					com.facebook.appevents.h_2.u(this, 1000L) {
						showAfterImage(path, false)
					}
					return
				}
			}
			// Without a retry the failure is logged; if a listener is set, it is cast to
			// EnhanceImageActivity (any other type throws) and ApiModeSetter is launched in its
			// lifecycle scope.
			Timber.Forest.e(EditorException("Unable to calculate horizontal scroll range"))
			val currentListener = listener
			if (currentListener != null) {
				val activity = currentListener as EnhanceImageActivity
				activity.lifecycleScope.launch(block = ApiModeSetter(activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
			}
			return
		}
		binding.apply {
			imageOne.visibility = VISIBLE
			groupView.visibility = VISIBLE
		}
		// If the size can't be read, no clip task starts, although the views are already shown.
		val size = BitmapUtils.getImageSizeFromPath(path) ?: return
		// Integer division; imageSize stays 0 until a before image size is read, and the ratio is
		// 0 then.
		val ratio = if (imageSize.first != 0) size.first / imageSize.first else 0
		binding.zoomLayout.engine.contentX()
		imageJob?.cancel()
		val clipTask = ClipProgressTask(
			binding.imageOne,
			binding.seekBar,
			binding.zoomLayout.engine.contentX(),
			computeHorizontalScrollRange(),
			binding.zoomLayout.engine.contentWidth(),
			this
		)
		imageJob = clipTask.launch {
			clipTask.loadClip(path)
		}
	}

	fun updateLayoutWidths(engine: ImageEngine) {
		// A negative vertical offset pushes the frames down by its size, e.g. -60 gives
		// translationY 60; positive offsets leave them at 0.
		val index = engine.computeVerticalScrollOffset()
		val topOffset = if (index > 0) 0 else abs(index)
		binding.frameView.translationY = topOffset.toFloat()
		binding.frameOne.translationY = topOffset.toFloat()

		val layoutParams1 = binding.frameView.layoutParams as ConstraintLayout.LayoutParams
		// While the content starts left of the view (contentX below 0), the frames take the
		// content width; otherwise they fill the parent.
		layoutParams1.width =
			if (engine.contentX() >= 0) ViewGroup.LayoutParams.MATCH_PARENT else engine.contentWidth()
		binding.frameView.layoutParams = layoutParams1
		val layoutParams2 = binding.frameOne.layoutParams as ConstraintLayout.LayoutParams
		layoutParams2.width =
			if (engine.contentX() < 0) engine.contentWidth() else ViewGroup.LayoutParams.MATCH_PARENT
		binding.frameOne.layoutParams = layoutParams2
	}

	fun updateSeekbarWidth(engine: ImageEngine) {
		val layoutParams = binding.seekBar.layoutParams as ConstraintLayout.LayoutParams
		// Uses the same contentX rule as the frames, so the track spans the content.
		if (engine.contentX() < 0) {
			layoutParams.width = engine.contentWidth()
		} else {
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
		}
		// The posted invalidate runs 200 ms later, after the params assigned below have taken
		// effect.
		postDelayed({
			binding.seekBar.invalidate()
		}, 200)
		binding.seekBar.layoutParams = layoutParams
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// With imageLoader null, setBeforeImage skips reading the size and imageSize keeps its old
		// value.
		imageLoader = null
	}

	fun setBeforeImage(file: String) {
		beforeImagePath = file
		imageLoaded = false
		val engine = binding.zoomLayout.engine
		// Detaches this view from the engine so the zoom reset below does not trigger onUpdate.
		engine.removeListener(this)
		// Clearing the after path and cancelling the task means showAfterImage must run again for
		// the new before image.
		currentImagePath = null
		imageJob?.cancel()
		if (resetZoom) {
			binding.zoomLayout.apply {
				engine.zoomTo(1.0f, false)
				engine.setMaxZoom(1.0f, ZoomApi.TYPE_ZOOM)
			}
		}
		// The comparison views stay hidden until showAfterImage makes imageOne and groupView
		// visible.
		binding.imageTwo.visibility = GONE
		binding.imageOne.visibility = INVISIBLE
		binding.groupView.visibility = GONE
		binding.backdrop.load(File(file))
		if (imageLoader != null) {
			BitmapUtils.getImageSizeFromPath(file)?.let {
				imageSize = it
			}
		}
	}

	fun setPlaceholder(file: String) {
		// Loads into imageTwo without changing its visibility, which setBeforeImage sets to GONE.
		binding.imageTwo.load(File(file))
	}

	companion object {
		private const val ZERO_OFFSET = 0
	}
}
