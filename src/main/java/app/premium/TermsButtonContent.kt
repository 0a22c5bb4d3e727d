/*
 * Renders one single-line label inside a row, chosen by an integer kind: kind 0 shows the
 * terms-and-policy string and any other kind shows the restore-purchase string. Both labels use
 * the labelMedium style and end in an ellipsis when they are too long. The companion object holds
 * two shared instances, one for each label.
 */
package app.premium

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import ixvelio.app.remove.R

internal class TermsButtonContent(private val kind: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        when (kind) {
            0 -> Text(
                text = stringResource(R.string.premium_plan_terms_and_policy),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
            else -> Text(
                text = stringResource(R.string.premium_plan_restore_purchase),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }

    companion object {
        @JvmField
        val Terms = TermsButtonContent(0)
        @JvmField
        val RestorePurchase = TermsButtonContent(1)
    }
}
