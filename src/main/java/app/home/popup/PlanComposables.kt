/*
 * Compose pieces for the pro-plan popup: a themed screen, a pro label, white menu and close icons,
 * a screen that makes the status bar transparent, and two limited-deal entries. The icons pass
 * resource ids through e_2.z, and the deal entries give h_2 a freshly timestamped LimitedDeal with
 * shared DealLambdas content.
 */
package app.home.popup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.e_2
import com.facebook.appevents.h_2
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import screen.ScreenContent
import ixvelio.app.remove.R
import theme.AppTheme

@Composable
fun ProPlanScreen() {
	AppTheme(true, PopupContentLambdas.proPlanContent)
}

@Composable
fun ProLabel() {
	// The padding is on the Row, so the 20dp icon and the label share one 12dp by 6dp inset and
	// stay centred vertically.
	Row(
		modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		Image(
			e_2.z(R.drawable.ic_diamond_magic_fill),
			null,
			Modifier.size(20.dp)
		)
		Text(
			text = stringResource(R.string.premium_plan_label_pro),
			modifier = Modifier.padding(start = 7.dp),
			color = Color.White,
			style = MaterialTheme.typography.titleSmall
		)
	}
}

@Composable
fun MenuIconButton() {
	Icon(
		e_2.z(R.drawable.ic_menu),
		null,
		Modifier
			.size(24.dp),
		tint = Color.White
	)
}

@Composable
fun CloseIconButton() {
	Icon(
		e_2.z(R.drawable.ic_close),
		null,
		Modifier
			.padding(4.dp),
		tint = Color.White
	)
}

@Composable
fun CloseIconButtonAlt() {
	Icon(
		e_2.z(R.drawable.ic_close),
		null,
		Modifier
			.padding(4.dp),
		tint = Color.White
	)
}

@Composable
fun DisposableEffectScreen() {
	val systemUiController = rememberSystemUiController()
	// Keyed on the controller, so the same effect object is reused across recompositions and is
	// rebuilt only when the controller changes.
	val statusBarEffect = remember(systemUiController) { DisposableEffectHandler(systemUiController) }
	// The effect runs when this screen enters composition and again if the controller changes; its
	// dispose step does nothing, so the transparent status bar stays in place after the screen
	// leaves.
	DisposableEffect(systemUiController, statusBarEffect)
	ScreenContent()
}

@Composable
fun DefaultCloseButton() {
	Icon(
		e_2.z(R.drawable.ic_close),
		null,
		Modifier
			.padding(4.dp),
		tint = Color.White
	)
}

@Composable
fun FreeTrialButton() {
	// LimitedDeal is built from the wall-clock time read each time this function composes.
	h_2.c(
		LimitedDeal(System.currentTimeMillis()),
		DealLambdas.boxContent,
		DealLambdas.buttonContent
	)
}

@Composable
fun FreeTrialSurface() {
	h_2.b(
		LimitedDeal(System.currentTimeMillis()),
		DealLambdas.surfaceBoxContent,
		DealLambdas.surfaceButtonContent
	)
}
