/*
 * Button content composable that shows a centred label and, at the end edge, either a spinning
 * loading icon or a static arrow. Both sit in one padded, full-width Box, so the label's position
 * does not depend on which icon is shown.
 */
package app.onboarding

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

@Composable
internal fun RotationButtonContent(
    label: String,
    contentColor: Color,
    showLoading: Boolean,
) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    ) {
        Box(
            modifier = Modifier.align(Alignment.CenterEnd),
            contentAlignment = Alignment.Center,
        ) {
            // The transition is created only inside this branch, so when showLoading turns false
            // it leaves composition, and the next loading state starts again from 0 degrees.
            if (showLoading) {
                val infiniteTransition = rememberInfiniteTransition("rotation_button")
                // Linear easing with Restart gives one full turn per second at constant speed; the
                // jump from 360 back to 0 is invisible because both angles are the same.
                val rotation by
                    infiniteTransition.animateFloat(
                        initialValue = 0f,
                        targetValue = 360f,
                        animationSpec =
                            infiniteRepeatable(
                                animation = tween(durationMillis = 1000, delayMillis = 0, easing = LinearEasing),
                                repeatMode = RepeatMode.Restart
                            ),
                        label = "rotation_button"
                    )

                // Tint Unspecified keeps the spinner drawable's own colours, whereas the arrow is
                // tinted with contentColor.
                Icon(
                    painter = painterResource(R.drawable.ic_onboarding_spinner),
                    contentDescription = null,
                    modifier = Modifier.rotate(rotation),
                    tint = Color.Unspecified
                )
            } else {
                Icon(
                    painter = painterResource(R.drawable.ic_headline_button_arrow_right),
                    contentDescription = null,
                    tint = contentColor
                )
            }
        }

        // Declared after the icon box, so Box draws it above the icon; it spans the whole width,
        // so the text centres on the button rather than in the space left of the icon.
        Text(
            text = label,
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            color = contentColor,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
    }
}
