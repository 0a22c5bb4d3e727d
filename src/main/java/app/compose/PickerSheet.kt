/*
 * Renders a searchable list inside a sheet. SearchField writes typed text back into the
 * caller-owned queryState, and that change recomposes the list. The list is filtered against the
 * query, and each row reports taps through onItemClick. The row whose text equals selected is
 * drawn semibold, so the caller keeps both the query and the selection.
 */
package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import search.SearchField

/** Picker sheet content: a search field above the list of items matching the query. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.PickerSheet(
    sheetState: SheetState,
    queryState: MutableState<String>,
    items: List<String>,
    onItemClick: (String) -> Unit,
    selected: String,
) {
    Column(Modifier.padding(horizontal = 16.dp).navigationBarsPadding()) {
        val query = queryState.value
        SearchField(query, sheetState, { queryState.value = it })
        LazyColumn {
            // Filtering is a case-insensitive substring match. An empty query keeps every item
            // because every string contains "", and "ab" keeps "Cab".
            items(items.filter { it.contains(queryState.value, ignoreCase = true) }) { item ->
                Text(
                    text = item,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onItemClick(item) }
                        .padding(vertical = 12.dp),
                    fontWeight = if (item == selected) FontWeight.SemiBold else FontWeight.Normal,
                )
            }
        }
    }
}
