/*
 * Draws another view into itself, shifted so a chosen focus point sits at its centre and clipped
 * to a rounded rectangle that is rebuilt on each size change. When showMagnifier is set and a
 * source view exists, a translucent filled circle with a white outline is drawn on top, outside
 * the clip.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import ixvelio.app.remove.R
import kotlin.math.min

class MagnifierView(context: Context, attrs: AttributeSet) : View(context, attrs) {
	var sourceView: View? = null
	var focusX = 0f
	var focusY = 0f
	var showMagnifier = false
	var magnifierRadius = 0f
	private val sourceMatrix = Matrix()
	private val clipPath = Path()
	private val cornerRadius = resources.getDimensionPixelSize(R.dimen.magnifier_radius_2dp).toFloat()
	private val strokePaint = Paint().apply {
		color = Color.WHITE
		strokeWidth = resources.getDimensionPixelSize(R.dimen.magnifier_circle_stroke_width).toFloat()
		style = Paint.Style.STROKE
		isAntiAlias = true
	}
	private val fillPaint = Paint().apply {
		color = Color.parseColor("#66FFFFFF")
		strokeWidth = resources.getDimensionPixelSize(R.dimen.magnifier_circle_stroke_width).toFloat()
		style = Paint.Style.FILL
		isAntiAlias = true
	}

	override fun draw(canvas: Canvas) {
		canvas.save()
		// clipPath is empty until onSizeChanged runs, so nothing shows before the first layout.
		canvas.clipPath(clipPath)
		super.draw(canvas)
		val centerX = width / 2f
		val centerY = height / 2f
		// Draws the source view shifted so that the focus point lands in the middle of this view.
		sourceView?.let { view ->
			canvas.setMatrix(sourceMatrix)
			// e.g. a 200 px square view with focus (500, 300) translates by (-400, -200), which
			// places that source point at (100, 100).
			canvas.translate(centerX - focusX, centerY - focusY)
			view.draw(canvas)
		}
		canvas.restore()

		if (showMagnifier && sourceView != null) {
			val circleRadius = magnifierRadius
			// The circle centre is half the canvas's smaller side on both axes, so it matches the
			// view centre only on a square canvas.
			val radius = min(canvas.width, canvas.height) / 2f
			val circleCenter = PointF(radius, radius)
			canvas.drawCircle(circleCenter.x, circleCenter.y, circleRadius, fillPaint)
			canvas.drawCircle(circleCenter.x, circleCenter.y, circleRadius, strokePaint)
		}
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		// rewind drops the old shape before the new bounds are added.
		clipPath.rewind()
		val radius = cornerRadius
		clipPath.addRoundRect(
			0f,
			0f,
			w.toFloat(),
			h.toFloat(),
			radius,
			radius,
			Path.Direction.CW
		)
	}
}
