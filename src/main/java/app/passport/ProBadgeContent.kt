/*
 * Draws a small badge whose content depends on two flags. When isRecommend is set, it shows only
 * the recommend label. Otherwise it shows the app name, and adds a diamond icon when isPro is set.
 */
package app.passport

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

@Composable
fun ProBadge(isPro: Boolean, isRecommend: Boolean) {
    if (isRecommend) {
        // In this branch isPro only picks the text colour: black when set, white otherwise.
        Text(
            modifier = Modifier
                .padding(horizontal = 6.dp, vertical = 1.dp),
            text = stringResource(id = R.string.recommend),
            color = if (isPro) Color.Black else Color.White,
            fontWeight = FontWeight.SemiBold
        )
    } else {
        Row (
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The app name is always white here, whatever isPro is.
            Text(
                text = stringResource(id = R.string.app_name),
                color = Color.White
            )
            if (isPro) {
                // Color.Unspecified as the tint keeps the drawable's own colours instead of
                // recolouring it.
                Icon(
                    modifier = Modifier
                        .padding(start = 8.dp),
                    painter = painterResource(id = R.drawable.ic_pro_title_diamond),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }
    }
}
