/*
 * Lazy-list item body that looks up a passport template by index and draws it as a card wired to
 * onTemplateClick, with the card's size and padding set by kind.
 */
package app.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.norvitra.data.PassportTemplate
import templatecard.PassportTemplateCard

class TemplateGridContent(
    private val templates: List<PassportTemplate>,
    private val onTemplateClick: (PassportTemplate) -> Unit,
    private val kind: Int
) {

    // Kind 0 renders a grid cell, other kinds a row item followed by a spacer.
    @Composable
    fun renderContent(itemScope: Any, index: Int) {
        // index must be within templates, or the lookup throws IndexOutOfBoundsException before
        // anything is drawn.
        val template = templates[index]
        when (kind) {
            0 -> PassportTemplateCard(
                Modifier.padding(6.dp),
                template,
                false,
                onTemplateClick
            )

            else -> {
                // The card has a fixed size of 210 by 136 dp, so every row card is the same size
                // regardless of template content.
                PassportTemplateCard(
                    Modifier.height(136.dp).width(210.dp),
                    template,
                    onClick = onTemplateClick
                )
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}
