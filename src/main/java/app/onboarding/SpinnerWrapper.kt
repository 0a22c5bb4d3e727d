/*
 * Composable that forwards its label, click handler, disable-after-click flag, modifier and both
 * colours unchanged to a composable in another package.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun SpinnerWrapper(text: String, onClick: () -> Unit, disableAfterClick: Boolean, modifier: Modifier, color: Color, accentColor: Color) {
    com.bumptech.glide.c_2.p(text, onClick, disableAfterClick, modifier, color, accentColor)
}
