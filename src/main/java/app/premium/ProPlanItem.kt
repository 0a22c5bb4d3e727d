package app.premium

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * One of the paywall's "what Pro gives" chips (ProPlanItems draws four in a row, PremiumTextContent
 * holds its arguments): the icon on a circle of [bgCircle], the title, and [suffix] after it when
 * given, on a rounded chip of [bg].
 */
@Composable
fun ProPlanItem(
    painter: Painter,
    title: String,
    bg: Color,
    bgCircle: Color,
    modifier: Modifier = Modifier,
    suffix: Painter? = null,
) {
    Row(
        modifier = modifier
            .padding(horizontal = 4.dp)
            .background(bg, RoundedCornerShape(24.dp))
            .padding(6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Box(Modifier.size(32.dp).background(bgCircle, CircleShape), contentAlignment = Alignment.Center) {
            Image(painter, contentDescription = null, modifier = Modifier.size(20.dp))
        }
        Text(title, fontWeight = FontWeight.SemiBold)
        if (suffix != null) Image(suffix, contentDescription = null, modifier = Modifier.size(16.dp))
    }
}
