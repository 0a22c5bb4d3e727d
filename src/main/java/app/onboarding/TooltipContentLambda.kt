/*
 * Supplies composable content for two slots, chosen by kind. Kind 0 gives the skip label for a
 * text button. Any other kind gives the onboarding tooltip. invoke takes an untyped scope and
 * casts it to RowScope or AnimatedVisibilityScope, so a caller must pass the matching scope. The
 * companion holds one instance of each kind.
 */
package app.onboarding

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.colors.ColorPalette
import ixvelio.app.remove.R
import androidx.compose.ui.Alignment
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color

class TooltipContentLambda(private val kind: Int) {

    @Composable
    private fun textButtonContent(scope: RowScope) {
        Text(
            fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
            color = ColorPalette.textButton,
            text = stringResource(R.string.common_skip)
        )
    }

    @Composable
    private fun tooltipContent(scope: AnimatedVisibilityScope) {
        // Centring horizontally keeps the arrow image under the middle of the bubble.
        val alignment = Alignment.CenterHorizontally
        Column(horizontalAlignment = alignment) {
            // The bubble reuses the slider label from OnboardingContentLambda, which brings its
            // own padding and black text.
            val action: @Composable () -> Unit = { OnboardingContentLambda.sliderLabelContent() }
            // The Int overload of RoundedCornerShape takes a percentage, so corners are 16 percent
            // of the shorter side.
            val cornerShape = RoundedCornerShape(16)
            val container = Color.White
            Surface(
                shape = cornerShape,
                color = container,
                content = action
            )
            // The arrow comes after the Surface in the Column, so it is drawn below the bubble.
            Image(
                painter = painterResource(R.drawable.onboarding_tooltip_arrow),
                contentDescription = null
            )
        }
    }

    @Composable
    operator fun invoke(p1: Any) {
        when (kind) {
            0 -> textButtonContent(p1 as RowScope)
            else -> tooltipContent(p1 as AnimatedVisibilityScope)
        }
    }

    companion object {
        val textButtonContentInstance: TooltipContentLambda = TooltipContentLambda(0)
        val tooltipContentInstance: TooltipContentLambda = TooltipContentLambda(1)
    }
}
