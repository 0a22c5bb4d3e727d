/*
 * Draws a full-width card row with a label that takes the remaining width, an 8dp gap and a
 * right-arrow icon, both tinted by whether the card is selected. When showPopular is true, a
 * 76×26dp tag with a centered white popular string is laid over the outer Box's top-end corner.
 * The tag is drawn after the row, so it sits on top.
 */
package app.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.SelectedColor
import app.theme.UnselectedColor
import ixvelio.app.remove.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

@Composable
fun ArrowCardContent(label: String, showPopular: Boolean, selected: Boolean) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // The 28dp vertical padding sets the card's height. The tag is a sibling in the Box, so it
        // overlaps the row rather than adding height.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 28.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label only the width left after the spacer and icon, so a long
            // label wraps instead of pushing the arrow out.
            Text(
                text = label,
                modifier = Modifier.fillMaxWidth().weight(1f),
                color = if (selected) SelectedColor else UnselectedColor,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.width(8.dp))
            // A null contentDescription marks the arrow as decorative for accessibility.
            Icon(
                painter = painterResource(R.drawable.ic_headline_button_arrow_right),
                contentDescription = null,
                tint = if (selected) SelectedColor else UnselectedColor
            )
        }
        if (showPopular) {
            // "Popular" tag pinned to the top end corner of the card
            Box(modifier = Modifier.align(Alignment.TopEnd).width(76.dp).height(26.dp)) {
                Icon(
                    painter = painterResource(R.drawable.bg_tag_popular),
                    contentDescription = null,
                    modifier = Modifier.width(76.dp).height(26.dp),
                    tint = if (selected) SelectedColor else Color.Unspecified
                )
                // The 5dp top padding places the text inside the 26dp tag, and 9sp overrides
                // labelSmall's size to fit.
                Text(
                    text = stringResource(R.string.common_popular),
                    modifier = Modifier.padding(top = 5.dp).fillMaxWidth(),
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall.copy(fontSize = 9.sp)
                )
            }
        }
    }
}
