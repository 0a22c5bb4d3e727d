package app.premium

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.facebook.appevents.h_2

/**
 * One of the paywall's "what Pro gives" chips, under the name ProPlanItems and PremiumTextContent
 * call: the chip itself is the first commit's h_2.j (R8 moved it into that holder), arguments in
 * the same order.
 */
@Composable
fun ProPlanItem(
    painter: Painter,
    title: String,
    bg: Color,
    bgCircle: Color,
    modifier: Modifier = Modifier,
    suffix: Painter? = null,
) = h_2.j(painter, title, bg, bgCircle, modifier, suffix)
