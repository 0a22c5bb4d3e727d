/*
 * Lazy-list item body that draws the string at index it, flagged by whether it exactly equals
 * query, then adds 8 dp of vertical space.
 */
package app.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TemplateItemContent(
    private val templates: List<String>,
    private val query: String,
    private val onClick: (String) -> Unit
) {

    @Composable
    fun renderContent(itemScope: LazyItemScope, it: Int) {
        val item = templates[it]
        // The flag uses case-sensitive String equality.
        com.facebook.appevents.j_2.e(item, item == query, onClick)
        Spacer(Modifier.height(8.dp))
    }
}
