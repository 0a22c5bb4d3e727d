package app.passport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.bumptech.glide.c_2
import ixvelio.app.remove.data.SaveImageResult

@Composable
fun SaveOptionsSheet.SaveOptionsContent() {
    // Recomposes whenever the view model publishes a new state, so selecting an option below
    // redraws the sheet.
    val uiState by viewModel.uiState.collectAsState()
    c_2.t(
        uiState.template,
        uiState.selectedOption,
        uiState.billingPlan,
        { viewModel.selectOption(it) },
        null,
        arguments?.getParcelableArray("demo")?.map { it as SaveImageResult }
            ?: emptyList()
    )
}
