/*
 * Renders one subscription plan as a card with a title row and an optional save badge, a price
 * row, optional per-month price and note lines, and a radio button in the yearly layout.
 * isHighlighted sets the title and badge colours and the radio's selected state. isYearly decides
 * whether the per-month price shares the price row or gets its own line, and whether the radio is
 * shown. The card keeps no selection state: a radio click only reports the plan through onSelect,
 * so the caller decides which plan is highlighted.
 */
package app.premium.plan

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PremiumPlanCard(
    isYearly: Boolean,
    isHighlighted: Boolean,
    plan: PlanEntry,
    onSelect: (PlanEntry) -> Unit,
) {
    val context = LocalContext.current
    // Resources are read from the current context so they can be passed to the non-composable
    // j_2.r helper for the trial and period texts.
    val resources: Resources = context.resources

    // Free-trial plans get the formatted trial text appended to the title after " + ". The value
    // j_2.r returns for plan.trialDays() fills the format argument. Other plans show plan.title()
    // alone.
    val title = if (plan.isFreeTrial()) {
        "${plan.title()} + ${
            stringResource(
                R.string.premium_plan_subtitle_free_trial_first,
                com.facebook.appevents.j_2.r(resources, plan.trialDays())
            )
        }"
    } else {
        plan.title()
    }

    // The outer Box lets the radio button sit over the column's right edge, vertically centred,
    // instead of taking a row of its own.
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // FlowRow lets the badge wrap below the title when both do not fit the card width.
            FlowRow(modifier = Modifier.fillMaxWidth().padding(start = 14.dp, top = 12.dp, end = 14.dp)) {
                Text(
                    text = title,
                    color = if (isHighlighted) MaterialTheme.colorScheme.onBackground else AppColors.subtitle,
                    style = MaterialTheme.typography.titleMedium,
                )
                // The badge appears only for badged plans. It is pink when highlighted and uses
                // the inactive colour otherwise, while its text stays onBackground in both cases.
                if (plan.isBadged()) {
                    Box(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .background(
                                if (isHighlighted) Color(0xFFFF1DC0) else AppColors.inactive,
                                RoundedCornerShape(4.dp)
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringResource(R.string.premium_plan_save_label, plan.badge()),
                            modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }

            // Null when no per-month price can be derived for this plan.
            val monthlyPrice = com.facebook.appevents.j_2.s(
                plan.priceCurrencyCode(),
                plan.priceAmountMicros(),
                plan.pricePeriod()
            )

            // The price row holds the price label, optional struck-through text, the period suffix
            // and, in the non-yearly layout, the right-aligned per-month price.
            Row(
                modifier = Modifier.padding(start = 14.dp, top = 2.dp, end = 14.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = plan.priceLabel(),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleLarge,
                )
                // Badged plans show plan.period() struck through beside the price.
                if (plan.isBadged()) {
                    Text(
                        text = plan.period(),
                        modifier = Modifier.padding(start = 8.dp),
                        color = AppColors.subtitle,
                        style = MaterialTheme.typography.titleSmall.copy(textDecoration = TextDecoration.LineThrough),
                    )
                }
                // Lifetime plans get no " / ..." suffix. For other plans, an empty formatted
                // suffix falls back to the plan title. For example, an empty j_2.r result on a
                // plan titled "Monthly" gives " / Monthly".
                if (!plan.isLifetime()) {
                    val periodText = com.facebook.appevents.j_2.r(resources, plan.periodSuffix())
                    Text(
                        text = " / ${
                            periodText.takeIf { it.isNotEmpty() }
                                ?: plan.title()
                        }",
                        color = AppColors.subtitle,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
                // In the non-yearly layout, weight(1f) stretches this text over the rest of the
                // row, and TextAlign.End pushes the per-month price to the right edge. Badged
                // plans never show it.
                if (monthlyPrice != null && !plan.isBadged() && !isYearly) {
                    Text(
                        text = stringResource(
                            R.string.premium_plan_subtitle_monthly_price,
                            monthlyPrice
                        ),
                        modifier = Modifier.weight(1f),
                        color = AppColors.subtitle,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
            // This is the yearly counterpart of the row text above. Because the two conditions
            // differ only in isYearly, at most one per-month line is drawn.
            if (monthlyPrice != null && !plan.isBadged() && isYearly) {
                Text(
                    text = stringResource(
                        R.string.premium_plan_subtitle_monthly_price,
                        monthlyPrice
                    ),
                    modifier = Modifier.padding(start = 14.dp, top = 2.dp, end = 14.dp),
                    color = AppColors.subtitle,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            // The note line is skipped when empty, so no blank padded line is added.
            val note = com.facebook.appevents.h_2.w(plan)
            if (note.isNotEmpty()) {
                Text(
                    text = note,
                    modifier = Modifier.padding(start = 14.dp, top = 2.dp, end = 14.dp),
                    color = AppColors.subtitle,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
        // The radio exists only in the yearly layout. In the other layout, this composable offers
        // no control that calls onSelect.
        if (isYearly) {
            RadioButton(
                selected = isHighlighted,
                onClick = { onSelect(plan) },
                modifier = Modifier.align(Alignment.CenterEnd).padding(end = 16.dp).size(24.dp),
                colors = RadioButtonDefaults.colors(
                    selectedColor = AppColors.active,
                    unselectedColor = AppColors.inactive,
                ),
            )
        }
    }
}
