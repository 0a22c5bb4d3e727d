/*
 * Lays out a preview card in two stacked parts: a full-width surface tinted by containerColor that
 * holds the badge and template preview, then a padded column with two notice strings. A 16dp gap
 * closes the card. The ColumnScope receiver means it can only be called from inside a Column.
 */
package app.passport

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.c_2
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate

@Composable
fun ColumnScope.PreviewCardContent(
    containerColor: Color,
    showProBadge: Boolean,
    template: PassportTemplate,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Only the two top corners are rounded, at 16dp, and the bottom corners stay square.
        Surface(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            color = containerColor
        ) {
            // showProBadge and template are passed on unchanged, so this function draws neither of
            // them itself.
            PreviewContentContent(showProBadge, template)
        }
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth()
        ) {
            c_2.r(
                stringResource(id = R.string.preview_image)
            )
            // An 8dp gap separates the two notice strings.
            Spacer(modifier = Modifier.height(8.dp))
            c_2.r(
                stringResource(id = R.string.low_quality_print)
            )
        }
        // The spacer sits inside the outer Column, so it adds 16dp to the card's own height.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
