/*
 * Provides ContentLambda, a two-argument function object whose kind number picks what it does.
 * Kinds 0 and 1 find the next delimiter in a character sequence, and kind 2 adds an element to a
 * coroutine context. Every other kind runs a composable body with the supplied Composer. The
 * captured value and the flag are read differently for each kind, so a caller must pair each kind
 * with the matching captured type or a cast fails. The three top-level composables draw a passport
 * size option, a service tile and a premium plan row, and they receive the flag as
 * hasValidSubscription.
 */
package app.ui.passport

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.premium.plan.PlanEntry
import app.premium.plan.ServiceItem
import app.premium.plan.TagType
import app.ui.AppColors
import app.ui.components.ServiceIcon
import app.ui.widget.LineDivider
import com.facebook.appevents.formatMonthlyPrice
import com.facebook.appevents.formatPeriod
import com.facebook.appevents.trialDisclosureText
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate

/**
 * The captured value is a CharArray for kind 0, a List<String> for kind 1, a nullable
 * PassportTemplate for kind 3, a ServiceItem for kind 4 and a PlanEntry for any other kind outside
 * 0 to 4. Kind 2 ignores it. The flag means ignore case for kinds 0 and 1 and is passed on as
 * hasValidSubscription for the composable kinds.
 */
class ContentLambda(
    @JvmField val captured: Any?,
    @JvmField val flag: Boolean,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Takes the same fields with flag first and delegates to the primary constructor, so both
     * argument orders build identical objects.
     */
    constructor(flag: Boolean, captured: Any?, kind: Int) : this(captured, flag, kind)

    /**
     * p2 is the numeric start index for the search kinds and the changed bitmask for the
     * composable kinds. p1 is the sequence, the context or the Composer. Arguments of any other
     * type throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 1 make the same call because findAt branches on kind itself to choose
            // single characters or whole strings as delimiters.
            0 -> findAt((p2 as Number).toInt(), p1 as CharSequence)
            1 -> findAt((p2 as Number).toInt(), p1 as CharSequence)
            // Kind 2 ignores captured and flag and returns the merged context.
            2 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            else -> {
                // The body returns nothing, so Unit is returned to satisfy the Function2 return
                // value.
                renderContent(p1 as Composer, (p2 as Number).toInt())
                Unit
            }
        }
    }

    // Finds the first delimiter at or after startIndex; returns its index and its length.
    fun findAt(startIndex: Int, sequence: CharSequence): Pair<Int, Int>? {
        when (kind) {
            0 -> {
                val chars = captured as CharArray
                // The flag makes the character comparison ignore case. For example, chars [',',
                // ';'] in "a,b" from start 0 give index 1, so the result is Pair(1, 1); a
                // single-character match always has length 1.
                val index = sequence.indexOfAny(chars, startIndex, flag)
                return if (index >= 0) Pair(index, 1) else null
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val strings = captured as List<String>
                // With one case-sensitive delimiter a plain indexOf is enough. Ignoring case or
                // having several delimiters needs the position-by-position scan below.
                val match: Pair<Int, String>? = if (!flag && strings.size == 1) {
                    val s = strings.first()
                    val idx = sequence.indexOf(s, startIndex, false)
                    if (idx >= 0) Pair(idx, s) else null
                } else {
                    var found: Pair<Int, String>? = null
                    val max = sequence.length
                    // A negative start is clamped to 0. A start past the end fails the range test
                    // on the first pass, so the result is null.
                    var index = if (startIndex < 0) 0 else startIndex

                    if (sequence is String) {
                        while (true) {
                            if (index in 0..max) {
                                // At each position the first delimiter in list order that matches
                                // wins, not the longest one. For example, ["a", "ab"] on "xab"
                                // from 0 fails at index 0 and returns index 1 with "a". An empty
                                // delimiter matches at the first position checked.
                                val s = strings.firstOrNull { it.regionMatches(0, sequence, index, it.length, flag) }
                                if (s != null) {
                                    found = Pair(index, s)
                                    break
                                }
                                // Position max is still tried, where only an empty delimiter can
                                // match, and the loop then stops.
                                if (index == max) {
                                    break
                                }
                                index++
                            } else {
                                break
                            }
                        }
                    } else {
                        // Runs the same scan for sequences that are not Strings, with the same
                        // clamping and the same first-in-list rule.
                        while (true) {
                            if (index in 0..max) {
                                val s = strings.firstOrNull { it.regionMatches(0, sequence, index, it.length, flag) }
                                if (s != null) {
                                    found = Pair(index, s)
                                    break
                                }
                                if (index == max) {
                                    break
                                }
                                index++
                            } else {
                                break
                            }
                        }
                    }
                    found
                }
                // Turns the matched delimiter into its length, so callers get (index, length) in
                // the same shape as kind 0. For example, "ab" matched at index 4 gives Pair(4, 2).
                return match?.let { Pair(it.first, it.second.length) }
            }
        }
    }

    /**
     * Entry point for every kind other than 0 to 2. The changed value is passed on unaltered to
     * the content body.
     */
    fun renderContent(composer: Composer, changed: Int) {
        // A composable body compiles to a (Composer, Int) function, so it can be entered with the given composer.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * Created once for each instance at construction. The kind picks the composable, and the flag
     * goes through as hasValidSubscription.
     */
    private val content: @Composable () -> Unit = {
        when (kind) {
            3 -> renderPassportSize(captured as PassportTemplate?, flag)
            4 -> renderPlanTag(captured as ServiceItem, flag)
            else -> renderPlanDetail(captured as PlanEntry, flag)
        }
    }
}

/**
 * Draws the free save option as a title, a watermark note, and a row of size, FREE_DPI dpi and
 * JPEG split by thin dividers, with a state image pinned at the top end. When hasValidSubscription
 * is true, all text is white and the image is cb_selected. Otherwise the title lines are black,
 * the detail row is black at 40 percent alpha, and the image is radio_button. A null template
 * leaves the size text empty.
 */
@Composable
fun renderPassportSize(template: PassportTemplate?, hasValidSubscription: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        val mainTextColor = if (hasValidSubscription) Color.White else Color.Black
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.free_save),
                    color = mainTextColor,
                    fontWeight = FontWeight.W900,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            Row(
                modifier = Modifier.padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.have_watermark),
                    color = mainTextColor,
                    fontWeight = FontWeight.W900,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            Row(
                modifier = Modifier.padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val secondTextColor =
                    if (hasValidSubscription) Color.White else Color.Black.copy(alpha = 0.4f)

                Text(
                    text = template?.getSizeText() ?: "",
                    color = secondTextColor,
                    style = MaterialTheme.typography.labelMedium,
                )
                LineDivider(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .height(9.dp)
                        .width(1.dp)
                )
                Text(
                    text = "${PassportTemplate.FREE_DPI}dpi",
                    color = secondTextColor,
                    style = MaterialTheme.typography.labelMedium,
                )
                LineDivider(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .height(9.dp)
                        .width(1.dp)
                )
                Text(
                    text = "JPEG",
                    color = secondTextColor,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
        val indicator = if (hasValidSubscription) {
            painterResource(R.drawable.cb_selected)
        } else {
            painterResource(R.drawable.radio_button)
        }
        // Because it sits in the Box, the image overlaps the column at the top end instead of
        // taking width from the text rows.
        Image(
            painter = indicator,
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopEnd),
        )
    }
}

/**
 * Draws a service tile with an icon, an optional tag badge and a title. Every tag other than NONE
 * gets a badge: HOT shows the hot image, and any other value shows the new image.
 */
@Composable
fun renderPlanTag(item: ServiceItem, hasValidSubscription: Boolean) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
    ) {
        Row {
            ServiceIcon(
                item,
                Modifier
                    .padding(start = 16.dp, top = 16.dp)
                    .size(32.dp)
            )
            if (item.tag != TagType.NONE) {
                val tag = when (item.tag) {
                    TagType.HOT -> R.drawable.hot_tag
                    else -> R.drawable.new_tag
                }
                Image(
                    painter = painterResource(tag),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 6.dp, top = 8.dp)
                )
            }
        }

        var finalString = stringResource(item.title)
        // When hasValidSubscription is true, the title is flattened and held to one line, so a
        // title A\nB shows as A B. Otherwise line breaks stay and up to two lines show. Both cases
        // end with an ellipsis on overflow.
        if (hasValidSubscription) {
            finalString = finalString.replace("\n", " ")
        }
        Text(
            text = finalString,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 8.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.W900,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (hasValidSubscription) 1 else 2,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Draws one premium plan as a wrapping title row with an optional save badge, a price row, an
 * optional monthly breakdown and an optional trial notice, followed by 12 dp of space. The hasSave
 * property turns on the pink badge and the struck-through bundleBadge, and it suppresses the
 * monthly line.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun renderPlanDetail(plan: PlanEntry, hasValidSubscription: Boolean) {
    // The context is read here because formatPeriod is given its Resources, while stringResource
    // resolves its strings through the composition.
    val mContext = LocalContext.current
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The FlowRow moves the save badge onto a new centered line when the title and the
            // badge do not fit in one row.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 14.dp, top = 12.dp, end = 14.dp),
                horizontalArrangement = Arrangement.Center,
                verticalArrangement = Arrangement.Center,
            ) {
                // The trial suffix is added only when hasValidSubscription and isTrial both hold.
                // For example, a plan titled Yearly with trial text T renders as Yearly + T, and
                // any other combination shows only the title.
                val titleText = if (hasValidSubscription && plan.isTrial) {
                    // Trial plans are titled with the free trial length appended.
                    val daysText = formatPeriod(mContext.resources, plan.trial)
                    val trialFirstText =
                        stringResource(R.string.premium_plan_subtitle_free_trial_first, daysText)
                    "${plan.title} + $trialFirstText"
                } else {
                    plan.title
                }

                Text(
                    titleText,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleMedium,
                )

                if (plan.hasSave) {
                    Box(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .background(Color(0xFFFF1DC0), RoundedCornerShape(4.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringResource(R.string.premium_plan_save_label, plan.saveLabel),
                            modifier = Modifier.padding(horizontal = 4.dp),
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }

            Row(
                modifier = Modifier.padding(start = 14.dp, top = 2.dp, end = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = plan.subtitle,
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleLarge,
                )
                // The struck-through bundleBadge appears beside the subtitle only for plans with a
                // save label, matching the badge in the title row.
                if (plan.hasSave) {
                    Text(
                        text = plan.bundleBadge,
                        modifier = Modifier.padding(start = 8.dp),
                        color = AppColors.SecondaryText,
                        style = MaterialTheme.typography.titleSmall.copy(
                            textDecoration = TextDecoration.LineThrough
                        ),
                    )
                }
                // Lifetime plans get no per-period suffix after the price.
                if (!plan.isLifetime) {
                    // Falls back to the plan title when the period has no text.
                    val periodText = formatPeriod(mContext.resources, plan.period)
                    Text(
                        text = " / " + periodText.ifEmpty { plan.title },
                        color = AppColors.SecondaryText,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }

            // Monthly breakdown, shown only for plans without a save label.
            formatMonthlyPrice(plan.price, plan.priceCents, plan.currency)?.let { monthly ->
                if (!plan.hasSave) {
                    Text(
                        text = stringResource(
                            R.string.premium_plan_subtitle_monthly_price,
                            monthly
                        ),
                        modifier = Modifier.padding(start = 14.dp, top = 2.dp, end = 14.dp),
                        color = AppColors.SecondaryText,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }

            // An empty disclosure text hides the line completely, so its padding is not left
            // behind.
            val trialText = trialDisclosureText(plan)
            if (trialText.isNotEmpty()) {
                Text(
                    text = trialText,
                    modifier = Modifier.padding(start = 14.dp, top = 2.dp, end = 14.dp),
                    color = AppColors.SecondaryText,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            // This fixed bottom gap sets the plan's height below its last visible line, whichever
            // optional lines are present.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
