/*
 * Supplies the localized try-now label as row-scoped content, the form a button's content slot
 * takes.
 */
package app.belrotro

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ixvelio.app.remove.R

internal val TryNowButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.common_try_now)
    )
}
