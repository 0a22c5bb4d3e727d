package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.util.Base64
import android.util.Size
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import hq.PremiumColors
import ixvelio.app.remove.R
import plan.PlanEntry

/**
 * App helpers that R8 merged into this holder: base64 images, the soft keyboard, fit/fill sizes
 * and a view's centre, and the promoted plan card of the premium screen.
 */
abstract class c_2 {
    companion object {
        /** Decodes a base64 image the server sent (the mask or result image). */
        @JvmStatic
        fun A0(context: Context, base64: String): Bitmap = B0(base64)

        /** Decodes a base64 image to a bitmap. */
        @JvmStatic
        fun B0(base64: String): Bitmap {
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }

        /** Shows the soft keyboard for the (focused) view. */
        @JvmStatic
        fun x0(view: View) {
            val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        /** Hides the soft keyboard of the view's window. */
        @JvmStatic
        fun h0(view: View) {
            val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * "FILL": the size of the given width/height ratio that covers width x height, e.g. ratio
         * 4:3 in 100x100 gives 133x100.
         */
        @JvmStatic
        fun g0(ratio: Float, width: Int, height: Int): Size =
            if (ratio > width.toFloat() / height) {
                Size((height * ratio).toInt(), height)
            } else {
                Size(width, (width / ratio).toInt())
            }

        /**
         * "FIT": the largest size of the given width/height ratio inside width x height, e.g.
         * ratio 4:3 in 100x100 gives 100x75.
         */
        @JvmStatic
        fun f0(ratio: Float, width: Int, height: Int): Size =
            if (ratio > width.toFloat() / height) {
                Size(width, (width / ratio).toInt())
            } else {
                Size((height * ratio).toInt(), height)
            }

        /** The view's centre in its parent, translation included. */
        @JvmStatic
        fun b0(view: View): PointF = PointF(view.x + view.width / 2f, view.y + view.height / 2f)

        /** The premium screen's promoted plan: its price and period, and until when the deal runs. */
        @Composable
        @JvmStatic
        fun j(expiryDate: String, plan: PlanEntry) {
            Surface(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                border = BorderStroke(2.dp, PremiumColors.Outline),
            ) {
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(
                        text = plan.formattedPrice(),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = plan.billingPeriodLabel(),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    if (expiryDate.isNotEmpty()) {
                        Text(
                            text = stringResource(R.string.popup_limited_deal_to_expiration_date, expiryDate),
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
        }
    }
}
