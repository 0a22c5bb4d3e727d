/*
 * Draws one of four plan-benefit rows for a lazy list item, choosing the row by the item index
 * modulo 4. Long lists therefore repeat the four rows in the same order.
 */
package app.premium

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ixvelio.app.remove.R

@Composable
internal fun LazyItemScope.ProPlanItems(index: Int) {
    // For example, index 6 gives 6 % 4 = 2, which selects the third row. A negative index gives a
    // negative remainder, matches no branch and draws nothing.
    when (index % 4) {
        // Each row uses one base color at 20% alpha for its background and the same color at 15%
        // alpha for its circle.
        0 -> ProPlanItem(
            painter = painterResource(R.drawable.ic_pro_value_unlimited_ai),
            title = stringResource(R.string.premium_plan_pro_unlimited_ai),
            bg = Color(0xFFDFF4EA).copy(alpha = 0.2f),
            bgCircle = Color(0xFFDFF4EA).copy(alpha = 0.15f),
        )
        // Only this row has a literal title and a suffix painter; the other rows leave suffix at
        // ProPlanItem's default.
        1 -> ProPlanItem(
            painter = painterResource(R.drawable.ic_pro_value_super_eraser),
            title = "Super Erase",
            bg = Color(0xFFA3C3FF).copy(alpha = 0.2f),
            bgCircle = Color(0xFFA3C3FF).copy(alpha = 0.15f),
            suffix = painterResource(R.drawable.ic_ai),
        )
        2 -> ProPlanItem(
            painter = painterResource(R.drawable.ic_pro_value_hd),
            title = stringResource(R.string.premium_plan_pro_best_quality),
            bg = Color(0xFFFFB3C9).copy(alpha = 0.2f),
            bgCircle = Color(0xFFFFB3C9).copy(alpha = 0.15f),
        )
        3 -> ProPlanItem(
            painter = painterResource(R.drawable.ic_pro_value_no_ads),
            title = stringResource(R.string.premium_plan_pro_no_ads),
            bg = Color(0xFFD1ADFF).copy(alpha = 0.2f),
            bgCircle = Color(0xFFD1ADFF).copy(alpha = 0.15f),
        )
    }
}
