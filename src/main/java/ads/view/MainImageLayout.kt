/*
 * Hosts one ImageView that fills this RelativeLayout, centered, with adjustViewBounds keeping its
 * drawable's aspect ratio. Each constructor builds it through initView, so getMainImage works on
 * any instance. destroy clears the drawable and detaches the view, and getMainImage still returns
 * that detached view afterwards.
 */
package ads.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

class MainImageLayout : RelativeLayout {
    private lateinit var imageView: ImageView

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        imageView = ImageView(context)
        val lps = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        lps.addRule(CENTER_IN_PARENT)
        imageView.layoutParams = lps
        imageView.adjustViewBounds = true
        addView(imageView)
        requestLayout()
    }

    fun destroy() {
        imageView.setImageDrawable(null)

        // Removal is skipped once the view is detached, so a second destroy only clears the
        // drawable again.
        if (imageView.parent != null) {
            val group = imageView.parent as ViewGroup
            group.removeView(imageView)
        }
    }

    internal fun getMainImage(): ImageView {
        return imageView
    }
}
