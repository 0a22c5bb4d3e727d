/*
 * Template grid cell whose preview is set to 1080:1920, a 9:16 portrait width-to-height shape,
 * each time bind() runs, whatever ratio the template itself carries.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

class ItemViewRatio1080x1920 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : HomeTemplateItemView(context, attrs) {

    override fun updatePreviewRatio() {
        binding.previewWithThumbnail.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = "1080:1920"
        }
    }

}
