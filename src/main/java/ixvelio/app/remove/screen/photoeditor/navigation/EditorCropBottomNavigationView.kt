/*
 * Inflates the crop bar layout into this ConstraintLayout and exposes its close icon and apply
 * label as click targets. The init block looks up both children and fails fast if either is
 * absent. The two setters then pass listeners straight to the bound views.
 */
package ixvelio.app.remove.screen.photoeditor.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.EditorCropBottomNavigationBinding
import ixvelio.app.remove.R
import androidx.viewbinding.ViewBindings

class EditorCropBottomNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(
    context, attrs, 0
) {
    private val binding: EditorCropBottomNavigationBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_bottom_navigation_crop, this)
        // missingId always holds the ID currently being looked up, so the exception names the
        // first absent view. The close icon is checked first, and the apply text only once the
        // close icon is found.
        var missingId = R.id.ic_crop_close
        val icCropClose = ViewBindings.findChildViewById(this, R.id.ic_crop_close) as ImageView?
        var tvCropApply: TextView? = null
        if (icCropClose != null) {
            missingId = R.id.tv_crop_apply
            tvCropApply = ViewBindings.findChildViewById(this, R.id.tv_crop_apply) as TextView?
        }
        if (icCropClose == null || tvCropApply == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        binding = EditorCropBottomNavigationBinding(this, icCropClose, tvCropApply, 0)
    }

    fun setOnApplyClickListener(listener: View.OnClickListener) {
        binding.tvCropApply.setOnClickListener(listener)
    }

    fun setOnCloseClickListener(listener: View.OnClickListener) {
        binding.icCropClose.setOnClickListener(listener)
    }
}
