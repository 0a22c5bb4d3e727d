/*
 * Subclasses the home template item view so that its thumbnail preview always keeps one fixed
 * shape.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class AspectPreviewView(
    context: Context,
    attrs: AttributeSet
) : HomeTemplateItemView(context, attrs) {

    override fun updatePreviewRatio() {
        binding.previewWithThumbnail.layoutParams =
            (binding.previewWithThumbnail.layoutParams as ConstraintLayout.LayoutParams).apply {
                // ConstraintLayout reads "W:H", so the preview is 552 wide for every 686 tall,
                // slightly taller than wide.
                dimensionRatio = "552:686"
            }
    }
}
