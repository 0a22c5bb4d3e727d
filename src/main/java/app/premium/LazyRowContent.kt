/*
 * Fills a lazy list with 500 items, each drawn by ProPlanItems from its index.
 */
package app.premium

import androidx.compose.foundation.lazy.LazyListScope

internal object LazyRowContent : (LazyListScope) -> Unit {
    override fun invoke(linearScope: LazyListScope) {
        linearScope.items(500) { index -> ProPlanItems(index) }
    }
}
