/*
 * Button content for a RowScope: a row, centred vertically, holding the white "next" string in the
 * button typography, followed by a right arrow icon.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import image.DrawableIcon
import ixvelio.app.remove.R

// Button label: the "next" text followed by a right arrow icon.
val NextButtonContent: @Composable RowScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Text comes from material3, but its style is read from the Material 2 MaterialTheme
        // typography.
        Text(
            text = stringResource(R.string.common_next),
            color = Color.White,
            style = MaterialTheme.typography.button
        )
        // size comes before padding in the chain, so the 8 dp start gap is taken out of the 24 dp
        // box rather than added to it, leaving 16 dp of width.
        DrawableIcon(
            R.drawable.ic_arrow_right_white_24dp,
            "",
            Modifier.size(24.dp).padding(start = 8.dp)
        )
    }
}
