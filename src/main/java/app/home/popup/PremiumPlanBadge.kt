/*
 * Draws a compact badge with a gift icon, the pro label and an optional countdown rendered by
 * h_2.a. The two timer values and onTap are used only by that countdown call.
 */
package app.home.popup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import com.facebook.appevents.h_2
import ixvelio.app.remove.R

/**
 * The countdown appears only when both timer values are above zero; with (5000, 0) only the icon
 * and label are drawn, and onTap is never passed on, so the badge then has no tap handling.
 */
@Composable
fun PremiumPlanBadge(timerTextMillis: Long, timerImageMillis: Long, onTap: () -> Unit) {
	// The size is fixed at 79 by 32 dp whatever the content, and the children are centred both
	// ways.
	Row(
		modifier = Modifier
			.width(79.dp)
			.height(32.dp),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.Center
	) {
		Image(
			painterResource(R.drawable.ic_limited_deal_gift), null, Modifier.size(20.dp)
		)
		// Starts 4dp after the 20dp gift icon, with the label stacked above the countdown.
		Column(modifier = Modifier.padding(start = 4.dp)) {
			// includeFontPadding is false here and on the countdown style, so the two text lines
			// stack without extra font padding inside the 32dp height.
			Text(
				text = stringResource(R.string.premium_plan_label_pro),
				color = Color.White,
				fontWeight = FontWeight.SemiBold,
				style = MaterialTheme.typography.labelLarge.copy(
					platformStyle = PlatformTextStyle(includeFontPadding = false)
				)
			)

			// The countdown is only shown when both values are set
			if (timerTextMillis > 0 && timerImageMillis > 0) h_2.a(
				timerTextMillis,
				timerImageMillis,
				Modifier,
				MaterialTheme.typography.labelSmall.copy(
					fontSize = 8.sp,
					platformStyle = PlatformTextStyle(includeFontPadding = false)
				),
				Color(0xFFFF1DC0),
				onTap
			)
		}
	}
}
