package com.facebook.appevents

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.Base64
import android.util.TypedValue
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import java.io.ByteArrayOutputStream
import java.text.NumberFormat
import java.util.Currency
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.AdjustmentSlider
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import org.joda.time.Period

/**
 * App helpers that R8 merged into this holder: dp to px, the status bar colour, bitmap recycling
 * and the per-month price of a plan.
 */
abstract class j_2 {
    companion object {
        /** dp to whole pixels with the context's display metrics. */
        @JvmStatic
        fun u(dp: Int, context: Context): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

        /**
         * Colours the status bar with the colour resource; lightStatusBar asks for dark icons (for a
         * light bar).
         */
        @JvmStatic
        fun m(activity: Activity, colorRes: Int, lightStatusBar: Boolean) {
            val window = activity.window
            window.statusBarColor = ContextCompat.getColor(activity, colorRes)
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
        }

        /** Recycles the bitmap unless it is already recycled. */
        @JvmStatic
        fun c0(bitmap: Bitmap?) {
            if (bitmap != null && !bitmap.isRecycled) {
                bitmap.recycle()
            }
        }

        /**
         * The price per month of a plan billed priceMicros every ISO-8601 period (P1Y, P6M...) in
         * the given currency, e.g. 59.99 USD per P1Y gives "$5.00"; null for periods shorter than
         * a month or that do not parse.
         */
        @JvmStatic
        fun s(currencyCode: String?, priceMicros: Long, period: String?): String? {
            if (currencyCode == null || period == null) return null
            val months = try {
                val parsed = Period.parse(period)
                parsed.years * 12 + parsed.months
            } catch (e: IllegalArgumentException) {
                return null
            }
            if (months <= 0) return null
            val format = NumberFormat.getCurrencyInstance()
            format.currency = Currency.getInstance(currencyCode)
            return format.format(priceMicros / 1_000_000.0 / months)
        }

        /**
         * An ISO-8601 period (P3D, P1W, P1M, P1Y) as text in its largest unit, e.g. "3 days" or
         * "1 month"; "" when the period is empty or does not parse.
         */
        @JvmStatic
        fun r(resources: Resources, period: String?): String {
            if (period.isNullOrEmpty()) return ""
            val parsed = try {
                Period.parse(period)
            } catch (e: IllegalArgumentException) {
                return ""
            }
            val (pluralRes, count) = when {
                parsed.years > 0 -> R.plurals.period_years to parsed.years
                parsed.months > 0 -> R.plurals.period_months to parsed.months
                parsed.weeks > 0 -> R.plurals.period_weeks to parsed.weeks
                else -> R.plurals.period_days to parsed.days
            }
            return resources.getQuantityString(pluralRes, count, count)
        }

        /** The "original" size template (the canvas of the user's own image) of the size lists. */
        @JvmStatic
        fun S(template: Template): Boolean = template.id == "Template_Original_Id"

        /**
         * A category of the size lists that shows templates at their original size: one that holds
         * the "original" template (see S).
         */
        @JvmStatic
        fun R(category: ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory): Boolean =
            category.items?.any { S(it) } == true

        /** The adjust sliders' filters as one filter group; null when there is none. */
        @JvmStatic
        fun r0(adjusts: List<AdjustmentSlider>): GPUImageFilter? {
            val filters = adjusts.mapNotNull { it.handler?.filter }
            return if (filters.isEmpty()) null else GPUImageFilterGroup(filters)
        }

        /**
         * The part of the bitmap inside rect as a base64 PNG (the detected object's picture);
         * null when rect lies outside the bitmap.
         */
        @JvmStatic
        fun p(bitmap: Bitmap, context: Context, rect: RectF): String? {
            val bounds = Rect()
            rect.round(bounds)
            if (!bounds.intersect(0, 0, bitmap.width, bitmap.height)) return null
            val part = Bitmap.createBitmap(bitmap, bounds.left, bounds.top, bounds.width(), bounds.height())
            val out = ByteArrayOutputStream()
            part.compress(Bitmap.CompressFormat.PNG, 100, out)
            return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
        }

        /** The title with its logo text (e.g. "AI") drawn as the AI badge, sizeDp high. */
        @JvmStatic
        fun L(context: Context, title: String, logo: String, sizeDp: Float): CharSequence {
            val start = title.indexOf(logo)
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_ai)
            if (start < 0 || drawable == null) return title
            val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp, context.resources.displayMetrics).toInt()
            drawable.setBounds(0, 0, height * drawable.intrinsicWidth / drawable.intrinsicHeight, height)
            val text = SpannableString(title)
            text.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), start, start + logo.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return text
        }

        /** The passport screen's "Create new one" button (a custom document size). */
        @Composable
        @JvmStatic
        fun d(modifier: Modifier = Modifier, onClick: () -> Unit) {
            Button(onClick = onClick, modifier = modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(R.drawable.ic_add_circle_white_20dp), contentDescription = null, modifier = Modifier.size(24.dp))
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = stringResource(R.string.create_new_one),
                        color = Color.White,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
        }

        /** A text option as a chip, filled black when selected; a click passes the text to onClick. */
        @Composable
        @JvmStatic
        fun e(text: String, selected: Boolean, onClick: (String) -> Unit, modifier: Modifier = Modifier) {
            Surface(
                onClick = { onClick(text) },
                modifier = modifier,
                shape = RoundedCornerShape(8.dp),
                color = if (selected) Color.Black else Color.White,
                border = BorderStroke(1.dp, Color.Black.copy(alpha = 0.08f)),
            ) {
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    color = if (selected) Color.White else Color.Black,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }
    }
}
