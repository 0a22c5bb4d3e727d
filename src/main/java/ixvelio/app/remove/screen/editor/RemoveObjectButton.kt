/*
 * Builds a remove button from a FrameLayout that holds an inner clickable container and a gradient
 * image, and styles it by a PlanType. init inflates the layout, binds both children, prepares an
 * endless rotation and applies the style for the starting FREE type. setType changes the type and
 * restyles. updateStyle swaps the background, margins and gradient visibility, and starts or
 * clears the spin to match.
 */
package ixvelio.app.remove.screen.editor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import ixvelio.app.remove.databinding.RemoveObjectButtonBinding
import lanrivel.PlanType
import ixvelio.app.remove.R

class RemoveObjectButton : FrameLayout {

    /**
     * Only the XML-inflation constructor exists, so the view is created from a layout.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var type: PlanType = PlanType.FREE

    val binding: RemoveObjectButtonBinding

    val spinAnimation: RotateAnimation

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.remove_object_button, this)

        // Each lookup throws with the resource name if the layout lacks the id, so a broken layout
        // fails during construction.
        val gradientBg = findViewById<ImageView>(R.id.gradient_bg)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.gradient_bg))
        val lyButton = androidx.viewbinding.ViewBindings.findChildViewById<LinearLayout>(this, R.id.vRemove)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vRemove))
        binding = RemoveObjectButtonBinding(this, gradientBg, lyButton)

        // Spins from 0 to 360 degrees around the view's own center (0.5, 0.5 of its size). The
        // speed is constant, one turn takes 2000 ms, and it repeats without end.
        spinAnimation =
            RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).also {
                it.interpolator = LinearInterpolator()
                it.repeatCount = Animation.INFINITE
                it.duration = 2000
            }
        // Runs last because it reads both binding and spinAnimation.
        updateStyle()
    }

    fun updateStyle() {
        if (type == PlanType.FREE) {
            binding.vRemove.setBackgroundResource(R.drawable.bg_rounded_blue_button)
            (binding.vRemove.layoutParams as LayoutParams).apply {
                setMargins(0, 0, 0, 0)
                // Assigning the params back requests a new layout, so the new margins take effect.
                binding.vRemove.layoutParams = this
            }
            binding.gradientBg.visibility = View.GONE
            // Clearing the animation stops any spin left over from a non-FREE style.
            binding.gradientBg.clearAnimation()

        } else {
            binding.vRemove.setBackgroundResource(R.drawable.bg_rounded_black_button)
            (binding.vRemove.layoutParams as LayoutParams).apply {
                // The returned Float is truncated, so 5.7 becomes 5, and the result is used on all
                // four sides.
                val margin = com.android.billingclient.api.b_2.B(context, 2f).toInt()
                setMargins(margin, margin, margin, margin)
                binding.vRemove.layoutParams = this
            }
            binding.gradientBg.visibility = View.VISIBLE
            binding.gradientBg.startAnimation(spinAnimation)

        }
    }

    fun setClickListener(listener: View.OnClickListener?) {
        binding.vRemove.setOnClickListener(listener)
    }

    fun getType(): PlanType {
        return type
    }

    fun setType(type: PlanType) {
        // Returning early on an unchanged type avoids restarting the spin animation.
        if (type == this.type) return
        this.type = type
        updateStyle()
    }
}
