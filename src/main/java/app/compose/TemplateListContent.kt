/*
 * Composable that passes the same templates and click callback to ItemList when kind is 0 and to
 * OptionList for any other kind.
 */
package app.compose

import androidx.compose.runtime.Composable
import flow.ItemList
import options.OptionList
import ixvelio.app.remove.norvitra.data.PassportTemplate

class TemplateListContent(
    private val kind: Int,
    private val templates: List<PassportTemplate>,
    private val onClick: (PassportTemplate) -> Unit
) {

    @Composable
    fun renderContent() {
        when (kind) {
            0 -> ItemList(templates, onClick)
            else -> OptionList(templates, onClick)
        }
    }
}
