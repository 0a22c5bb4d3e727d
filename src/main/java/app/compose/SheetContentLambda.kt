/*
 * Three sheet-content composables. PassportTemplateThumbnail loads an image and mirrors its
 * progress into flags owned by the caller. SheetContentLambda draws a header with a close icon,
 * then a row of up to three featured tools, then a grid of tools four per row. Featured cards
 * report through onToolSelected, but grid cells report through the handler in LocalToolHandler.
 * ChoosePlanSheetContent lists the plans from PremiumState and marks the selected one by id. A
 * pick reports the plan and then dismisses the sheet, in that order.
 */
package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import kotlinx.coroutines.launch

import kotlin.math.max
import kotlin.math.min

import model.Plan
import model.Tool

import premium.PremiumState

import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate

import theme.CloseButtonBackground

import toolselection.LocalToolHandler
import toolselection.ToolSelectionState

import tools.FeaturedToolCard
import tools.ToolGridItem

/** Card content showing a passport template thumbnail and tracking its load state. */
@Composable
internal fun ColumnScope.PassportTemplateThumbnail(
    template: PassportTemplate,
    isLoading: MutableState<Boolean>,
    isFailed: MutableState<Boolean>,
) {
    // Loading sets isLoading. Success clears both flags, and an error clears isLoading while
    // setting isFailed, with the placeholder drawable shown. The flags are MutableState passed in,
    // so the caller can read them outside this composable.
    AsyncImage(
        model = template.thumbnail,
        contentDescription = "",
        modifier = Modifier.wrapContentSize(),
        error = painterResource(R.drawable.pm_sample_img_place_holder),
        onLoading = { isLoading.value = true },
        onSuccess = {
            isLoading.value = false
            isFailed.value = false
        },
        onError = {
            isLoading.value = false
            isFailed.value = true
        },
    )
}

/** Tool picker sheet with a header, up to three featured tools and a grid of four tools per row. */
@Composable
internal fun ColumnScope.SheetContentLambda(
    state: ToolSelectionState,
    onDismissRequested: () -> Unit,
    onToolSelected: (Tool) -> Unit,
) {
    // The title spans the full width and is centered, and the close icon is overlaid at the end of
    // the same Box rather than placed beside it.
    Box(Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.tool_selection_bottom_sheet_title),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
        // A tap only calls onDismissRequested, so hiding the sheet is left to the caller.
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp)
                .size(24.dp)
                .clickable { onDismissRequested() },
        )
    }
    Spacer(Modifier.height(12.dp))
    HorizontalDivider(Modifier.fillMaxWidth().height(1.dp))
    Spacer(Modifier.height(12.dp))
    // getOrNull lets a list shorter than three simply omit cards, and entries past the third are
    // never shown. Each present card has weight 1f, so the cards split the row equally. For
    // example, two cards each get half of the row width minus the 12, 8 and 12 dp spacers.
    val first = state.featuredTools.getOrNull(0)
    val featuredTools = state.featuredTools
    val second = featuredTools.getOrNull(1)
    val third = featuredTools.getOrNull(2)
    Row(Modifier.padding(top = 12.dp)) {
        Spacer(Modifier.width(12.dp))
        if (first != null) {
            // The flag is true only when there are exactly two featured tools, and the same value
            // goes to every card.
            FeaturedToolCard(first, featuredTools.size == 2, { onToolSelected(it) }, Modifier.fillMaxWidth().weight(1f))
        }
        if (second != null) {
            // The gap is added only before the second and third cards, so a lone card has no
            // leading gap beyond the edge spacer.
            Spacer(Modifier.width(8.dp))
            FeaturedToolCard(second, featuredTools.size == 2, { onToolSelected(it) }, Modifier.fillMaxWidth().weight(1f))
        }
        if (third != null) {
            Spacer(Modifier.width(8.dp))
            FeaturedToolCard(third, featuredTools.size == 2, { onToolSelected(it) }, Modifier.fillMaxWidth().weight(1f))
        }
        Spacer(Modifier.width(12.dp))
    }
    Spacer(Modifier.height(12.dp))
    val configuration = LocalConfiguration.current
    // Four grid cells share the screen width minus 16dp.
    val itemWidth = remember(configuration) { ((configuration.screenWidthDp - 16) / 4).dp }
    val tools = state.tools
    // Ceiling division by four: 10 tools give 13 / 4 = 3 rows, and an empty list gives 0 rows and
    // no grid.
    val rowCount = (tools.size + 3) / 4
    for (row in 0 until rowCount) {
        Row {
            val start = max(0, row * 4)
            // The last row is clamped to the list end. With 10 tools, row 2 runs from 8 to 10 and
            // shows two cells.
            val end = min(start + 4, tools.size)
            for (tool in tools.subList(start, end)) {
                // Grid taps go to the composition-local handler, not to onToolSelected like the
                // featured cards.
                val handler = LocalToolHandler.current
                ToolGridItem(
                    tool,
                    { handler.onToolClick(it) },
                    Modifier.width(itemWidth),
                    PaddingValues(vertical = 16.dp),
                )
            }
        }
    }
    // The bottom space is the navigation bar inset plus 24dp, which keeps the last grid row clear
    // of system navigation.
    Spacer(Modifier.navigationBarsPadding().height(24.dp))
}

/** Plan chooser sheet with a title, close button and one item per available plan. */
@Composable
internal fun ColumnScope.ChoosePlanSheetContent(
    state: PremiumState,
    onDismiss: () -> Unit,
    onPlanSelected: (Plan) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.popup_choose_plan_title),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.titleLarge,
            )
            Surface(
                onClick = onDismiss,
                modifier = Modifier.size(28.dp),
                shape = CircleShape,
                color = CloseButtonBackground,
            ) {
                Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
            }
        }
        val selectedPlan = state.selectedPlan
        // The cancel-anytime note appears only when a plan is selected and it is not lifetime.
        // With no selection, the note is hidden.
        if (selectedPlan != null && !selectedPlan.isLifetime()) {
            Text(
                text = stringResource(R.string.premium_plan_prompt_cancel_anytime),
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        Spacer(Modifier.height(16.dp))
        val scope = rememberCoroutineScope()
        // A null plan list renders no rows. Each call receives the plan, whether its id equals the
        // selected plan's id, a lambda taking a Plan, true and a top padding.
        state.plans?.forEach { plan ->
            com.facebook.appevents.h_2.f(
                plan,
                state.selectedPlan?.id == plan.id,
                { selected: Plan ->
                    scope.launch {
                        // This runs in a coroutine from rememberCoroutineScope, which is cancelled
                        // when this content leaves composition. Inside it, the selection is
                        // reported before onDismiss runs.
                        onPlanSelected(selected)
                        onDismiss()
                    }
                },
                true,
                Modifier.padding(top = 2.dp),
            )
        }
        Spacer(Modifier.navigationBarsPadding().height(24.dp))
    }
}
