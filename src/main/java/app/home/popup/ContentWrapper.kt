/*
 * Stateless composable that forwards both colours, both callbacks and the button modifier, in the
 * same order, to c_2.l.
 */
package app.home.popup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumptech.glide.c_2

@Composable
fun ContentWrapper(
	color1: Long,
	color2: Long,
	onClick: Function0<Unit>,
	onDismiss: Function0<Unit>,
	buttonModifier: Modifier,
) {
	c_2.l(
		color1,
		color2,
		onClick,
		onDismiss,
		buttonModifier
	)
}
