/*
 * A controlled field: it shows only the query it is given, so the caller must store each value
 * from onQueryChange and pass it back, or typing shows nothing.
 */
package search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The search field above a picker sheet's list (PickerSheet): each keystroke goes to [onQueryChange]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchField(query: String, sheetState: SheetState, onQueryChange: (String) -> Unit) {
    // Single line keeps the query on one row; the placeholder shows only while it is empty.
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        singleLine = true,
        placeholder = { Text("Search") },
    )
}
