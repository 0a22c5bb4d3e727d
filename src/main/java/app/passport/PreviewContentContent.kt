package app.passport

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.norvitra.data.PassportTemplate

/**
 * The head of PreviewCardContent's card: the option's title (ProBadge: the app name, with the
 * diamond when [showProBadge]) over the template's photo size.
 */
@Composable
fun PreviewContentContent(showProBadge: Boolean, template: PassportTemplate) {
    Column(Modifier.padding(16.dp)) {
        ProBadge(showProBadge, false)
        Text(template.sizeText, Modifier.padding(top = 4.dp), color = Color.White.copy(alpha = 0.6f))
    }
}
