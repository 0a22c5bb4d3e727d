/*
 * Draws one of two small onboarding pieces, chosen by kind. Kind 0 is the back-button image. Any
 * other kind is the slider tutorial label. invoke only forwards to render, and the companion holds
 * one instance of each kind.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R
import androidx.compose.ui.graphics.Color

class OnboardingContentLambda(private val kind: Int) {

    @Composable
    private fun render() {
        when (kind) {
            0 -> {
                // The image has a null contentDescription, so accessibility services skip it.
                val resId = R.drawable.back_button
                val image = painterResource(resId)
                Image(
                    painter = image,
                    contentDescription = null
                )
            }

            else -> {
                // The label uses titleSmall, overridden with a black colour and semibold weight,
                // with 8dp vertical and 16dp horizontal padding.
                val resId = R.string.tutorial_label_move_slider
                val style = MaterialTheme.typography.titleSmall
                Text(
                    modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
                    color = Color.Black,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                    style = style,
                    text = stringResource(resId)
                )
            }
        }
    }

    @Composable
    operator fun invoke() {
        render()
    }

    companion object {
        val backButtonContent: OnboardingContentLambda = OnboardingContentLambda(0)
        val sliderLabelContent: OnboardingContentLambda = OnboardingContentLambda(1)
    }
}
