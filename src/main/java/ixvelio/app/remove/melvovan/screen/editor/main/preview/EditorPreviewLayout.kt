/*
 * Measures an aspect-ratio card so both sides come out even where possible, then passes them to
 * CardView as AT_MOST specs. aspectRatio must be set before any measure with an odd side, or
 * reading it throws.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.preview

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import ixvelio.app.remove.melvovan.data.template.AspectRatio

class EditorPreviewLayout : CardView {
    lateinit var aspectRatio: AspectRatio

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        // Look up to 100px narrower for an even width whose height at the aspect ratio is even too
        if(width % 2 != 0 || height % 2 != 0) {
            val minValue = width - 100
            for (i in width -1 downTo minValue) {
                if(i % 2 != 0) {
                    continue
                }
                // For example, i = 1078 at 16:9 gives 1078 * 9 / 16 = 606.375, truncated to 606,
                // which is even and taken if it fits the height.
                val h = (i.toFloat() * aspectRatio.height / aspectRatio.width).toInt()
                if(h % 2 != 0 || h > height) {
                    continue
                }
                height = h
                width = i
                break
            }
        }

        // If the search finds nothing, the odd incoming sizes pass through unchanged.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        )
    }
}
