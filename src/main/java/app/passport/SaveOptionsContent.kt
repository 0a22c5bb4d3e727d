/*
 * Builds the body of the save-options sheet from the view model's uiState2 flow: a close button,
 * the options list and a continue button. Each new state recomposes all three. The state is cast
 * to PassportUiState, so any other type in the flow throws ClassCastException. Picking an option
 * writes a new state back into the same flow, which in turn recomposes this content.
 */
package app.passport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R
import com.bumptech.glide.c_2
import ixvelio.app.remove.data.SaveImageResult

@Composable
fun SaveOptionsSheet.SaveOptionsContent() {
    val state by viewModel.uiState2.collectAsState()
    val uiState = state as PassportUiState
    Column {
        // Close (SaveOptionClickListener 0) above the options, continue (1) below them.
        IconButton(onClick = { SaveOptionClickListener(this@SaveOptionsContent, 0).onClick(null) }) {
            Icon(painterResource(R.drawable.ic_close), contentDescription = "close")
        }
        // In the mask, each set bit keeps the matching parameter from the old state. 6 is 2 plus
        // 4, so the second and third parameters are kept and the first becomes the chosen option.
        // The last argument is the "demo" array from the fragment arguments. It becomes an empty
        // list when the arguments or the key are absent, and each element is cast to
        // SaveImageResult.
        c_2.t(
            uiState.template,
            uiState.selectedOption,
            uiState.billingPlan,
            // Selecting an option keeps the plan and the template (mask 6).
            { viewModel.uiState2.value = PassportUiState.`copy$default`(uiState, it, null, null, 6) },
            null,
            arguments?.getParcelableArray("demo")?.map { it as SaveImageResult }
                ?: emptyList()
        )
        Button(
            onClick = { SaveOptionClickListener(this@SaveOptionsContent, 1).onClick(null) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) {
            Text(stringResource(R.string.common_next))
        }
    }
}
