/*
 * Template grid cell whose preview is kept square by setting a 1:1 dimension ratio each time
 * bind() runs, whatever ratio the template itself carries.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

class ItemViewRatioSquare @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : HomeTemplateItemView(context, attrs) {

    override fun updatePreviewRatio() {
        binding.previewWithThumbnail.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = "1:1"
        }
    }

}
