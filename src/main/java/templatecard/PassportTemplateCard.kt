package templatecard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.norvitra.data.PassportTemplate

/**
 * One document template of the passport home (TemplateGridContent): its document type, the
 * country's flag and the photo size, and its badge when [showBadge]; a tap gives it to [onClick].
 */
@Composable
fun PassportTemplateCard(
    modifier: Modifier,
    template: PassportTemplate,
    showBadge: Boolean = true,
    onClick: (PassportTemplate) -> Unit,
) {
    Card(modifier.clickable { onClick(template) }) {
        Column(Modifier.padding(12.dp)) {
            Text(template.documentType, fontWeight = FontWeight.SemiBold)
            Text("${template.nationFlag} ${template.sizeText}")
            template.badge?.takeIf { showBadge }?.let { Text(it) }
        }
    }
}
