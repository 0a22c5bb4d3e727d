/*
 * Renders the limited-deal popup body in one of three layouts picked by an integer variant, fills
 * it from the LimitedDeal passed in, and wires the close and buy actions to the caller's
 * callbacks. Variant 0 is an image card with a close button, a message that depends on whether the
 * deal has a duration, and a tracked buy button. Variant 1 is a header, a discount row and an
 * expiry line. Any other value draws a banner image and nests variant 1 inside a white rounded
 * card. Every buy button calls onDismiss before onBuy, and only variant 0 reports clicks to the
 * tracker.
 */
package app.home.popup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.B
import com.bumptech.glide.o0
import com.facebook.appevents.h_2
import ixvelio.app.remove.R

/**
 * variant picks the layout: 0 and 1 are separate designs, and every other value, negatives
 * included, goes to the else branch. onDismiss runs on every close and buy action, and in variant
 * 0 it is also passed to h_2.a as onFinished.
 */
@Composable
fun LimitedDealPopupContent(
    variant: Int,
    deal: LimitedDeal,
    onDismiss: () -> Unit,
    onBuy: () -> Unit
) {
    when (variant) {
        0 -> {
            // Box children are layered in declaration order, so the close button is drawn over the
            // image and the text column is drawn over both.
            Box(
                modifier = Modifier
                    .padding(horizontal = 39.dp)
                    .fillMaxWidth()
            ) {
                // The top padding drops the image below the Box's top edge, where the close button
                // sits. The bottom padding makes the Box taller than the image, which pushes the
                // BottomCenter-aligned column lower.
                Image(
                    painter = painterResource(R.drawable.limited_deal),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 11.dp, bottom = 50.dp)
                )
                // The tracker is read here in the composable body, and the click lambdas below
                // capture that value.
                val tracker = LocalLimitedDealTracker.current
                // The close click reports to the tracker before dismissing, so the report is made
                // while the popup is still shown.
                Surface(
                    onClick = {
                        tracker.onCloseClicked()
                        onDismiss()
                    },
                    modifier = Modifier.align(Alignment.TopEnd),
                    shape = CircleShape,
                    color = Color.Black.copy(alpha = 0.4f)
                ) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A line height below the font size (32 vs 36 sp) together with
                    // includeFontPadding = false stacks the title tightly against the discount
                    // text.
                    Text(
                        text = stringResource(R.string.popup_limited_deal_title_sale_off),
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.displaySmall.copy(
                            fontSize = 36.sp,
                            lineHeight = 32.sp,
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )
                    // discountText is shown as given. This variant does not format deal.discount
                    // itself.
                    Text(
                        text = deal.discountText,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.displayMedium.copy(
                            fontSize = 60.sp,
                            lineHeight = 54.sp,
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )

                    // A positive duration shows the time-limited message. Zero or a negative value
                    // shows the fallback text and skips the h_2.a call.
                    if (deal.durationMillis > 0) {
                        // This gives the minutes within the current hour. For example, 9,900,000
                        // ms is 9,900 s, which is 165 minutes, and 165 % 60 = 45.
                        val totalMinutes = deal.durationMillis / 1000 / 60 % 60
                        // Hours are not wrapped at 24. The same 9,900,000 ms gives 9,900 / 3,600 =
                        // 2, so the text is "2h45m", while 90,000,000 ms gives "25h". Anything
                        // under 60,000 ms gives 0 for both values, and the text is "0m".
                        val totalHours = deal.durationMillis / 1000 / 3600

                        // Shows only the non-zero parts, e.g. "45m", "2h" or "2h45m"
                        val durationText =
                            if (totalHours == 0L) "${totalMinutes}m"
                            else if (totalMinutes == 0L) "${totalHours}h"
                            else "${totalHours}h${totalMinutes}m"

                        // durationText fills the format argument of the resource string. The
                        // horizontal padding narrows the message so that it wraps inside the card.
                        Text(
                            text = stringResource(R.string.popup_limited_deal_only_for, durationText),
                            modifier = Modifier.padding(horizontal = 66.dp),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // a gets the start time and the duration, and onDismiss is passed as
                        // onFinished. It is called inside composition, so it runs again on every
                        // recomposition of this branch.
                        h_2.a(deal.startTimeMillis, deal.durationMillis, onFinished = onDismiss)
                    } else {
                        // No timer call is made here, so nothing except the user's taps will
                        // dismiss the popup in this case.
                        Text(
                            text = stringResource(R.string.popup_limited_deal_body_miss_it),
                            modifier = Modifier.padding(horizontal = 66.dp),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }

                    Spacer(Modifier.height(10.dp))
                    // The order is tracker, then dismiss, then the purchase callback. The empty
                    // PaddingValues removes the button's default inner padding, so the label is
                    // centred in the full 56 dp height.
                    Button(
                        onClick = {
                            tracker.onBuyClicked()
                            onDismiss()
                            onBuy()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp),
                        contentPadding = PaddingValues()
                    ) { Text(stringResource(R.string.common_buy)) }
                }
            }
        }

        // Besides being chosen directly, this layout is also drawn inside the else branch's white
        // card.
        1 -> {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only the top corners are rounded, so the pink header meets the row below without
                // a gap.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Color(0xFFFFCDCD),
                            RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                        )
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                ) {
                    Text(
                        text = stringResource(R.string.popup_limited_deal_happy_new_year),
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineMedium.copy(
                            brush = Brush.linearGradient(
                                listOf(
                                    Color(0xFF8F282B),
                                    Color(0xFFF75151),
                                    Color(0xFFD99A3D),
                                    Color(0xFF325863)
                                )
                            )
                        )
                    )
                }
                // The Spacer is declared first, so it paints behind the Column. Only the first 12
                // dp of the discount row get the header colour.
                Box(Modifier.fillMaxWidth()) {
                    // Continues the header colour behind the top of the discount row
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .height(12.dp)
                            .background(Color(0xFFFFCDCD))
                    )
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // The tag image and the discount text sit side by side, and the Row
                            // centres them as a group.
                            Image(
                                painter = painterResource(R.drawable.limited_deal_pro_tag),
                                contentDescription = null
                            )
                            // String.format with %.0f requires deal.discount to be a
                            // floating-point value, and it rounds to a whole number: 30.0 gives
                            // "30%" and 12.6 gives "13%". The default locale decides the digit
                            // characters.
                            val discountPercent = String.format("%.0f%%", deal.discount)
                            // The label receives the raw discount value, not the rounded percent
                            // string built above.
                            val discountLabel = stringResource(R.string.common_discount, deal.discount)
                            // B receives the full label, the percent string and the gradient span
                            // style that is meant for the percent.
                            Text(
                                text = B(
                                    discountLabel,
                                    discountPercent,
                                    SpanStyle(
                                        brush = Brush.linearGradient(
                                            listOf(
                                                Color(0xFFF0A93F),
                                                Color(0xFFFF4C4C),
                                                Color(0xFFDB090F)
                                            )
                                        ),
                                        fontSize = 58.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                ),
                                style = MaterialTheme.typography.displaySmall
                            )
                        }

                        // The result is used twice: as the format argument of the expiry sentence
                        // and as the second argument to B below.
                        val expirationDate = o0(LocalContext.current, deal.expiryDate)
                        val expirationText =
                            stringResource(R.string.popup_limited_deal_to_expiration_date, expirationDate)
                        // This mirrors the discount row: B is given the full sentence, the date
                        // string and a red span style.
                        Text(
                            text = B(expirationText, expirationDate, SpanStyle(color = Color(0xFFF75151))),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
                Spacer(Modifier.height(10.dp))
                // Unlike variant 0, no tracker is called, so buys from this layout, including the
                // nested one, are not reported. Dismiss still runs before onBuy.
                Button(
                    onClick = {
                        onDismiss()
                        onBuy()
                    },
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .height(49.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFBE272C)),
                    contentPadding = PaddingValues()
                ) { Text(stringResource(R.string.common_buy)) }
                // This bottom gap is drawn inside the else branch's white card and sets the space
                // below its button.
                Spacer(Modifier.height(16.dp))
            }
        }

        else -> {
            // Every variant other than 0 and 1 lands here. The 16 dp side padding makes this card
            // wider than variant 0's 39 dp.
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
            ) {
                // The 216 dp bottom padding makes the Box tall enough for the white card aligned
                // at the bottom. The card is drawn after the image, so it covers the image's lower
                // part.
                Image(
                    painter = painterResource(R.drawable.lunar_new_year_limited_deal_popup),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 11.dp, bottom = 216.dp)
                )
                // onDismiss is passed straight through, so this close button makes no tracker
                // call.
                Surface(
                    onClick = onDismiss,
                    modifier = Modifier.align(Alignment.TopEnd),
                    shape = CircleShape,
                    color = Color.Black.copy(alpha = 0.4f)
                ) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
                // The white rounded surface gives the nested variant 1 a card background. The pink
                // header supplies only its own top corners.
                Surface(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    color = Color.White
                ) {
                    // The literal 1 means the nested call always takes the variant 1 branch and
                    // never comes back to this branch. The same deal and callbacks are reused.
                    LimitedDealPopupContent(1, deal, onDismiss, onBuy)
                }
            }
        }
    }
}
