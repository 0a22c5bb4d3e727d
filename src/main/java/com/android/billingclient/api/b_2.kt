package com.android.billingclient.api

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.c_2
import java.io.File

/**
 * App helpers that R8 merged into this holder (it holds no billing code of its own).
 */
abstract class b_2 {
    companion object {
        /** The onboarding screen (OnboardingScreenLambda kind 0); [onClose] closes it. */
        @androidx.compose.runtime.Composable
        fun k(onClose: () -> Any?) = app.onboarding.OnboardingScreen(onClose)

        /** TemplateSelectAction's first step on a picked passport template (then [TemplateLog.a]). */
        @JvmStatic
        fun u(template: ixvelio.app.remove.norvitra.data.PassportTemplate): TemplateLog = TemplateLog(template)

        /** A nullable flag read as set only when it is true. */
        @JvmStatic
        fun e0(value: Boolean?): Boolean = value == true

        /** Whether the device has a network that can reach the internet. */
        @JvmStatic
        fun a0(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        /** dp to pixels with the context's display metrics. */
        @JvmStatic
        fun B(context: Context, dp: Float): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

        /** A content Uri for a file of the app, handed to the camera as EXTRA_OUTPUT. */
        @JvmStatic
        fun W(context: Context, file: File): Uri =
            FileProvider.getUriForFile(context, context.packageName + ".provider", file)

        /** The image another app shared with ACTION_SEND, or null when the intent is no image share. */
        @JvmStatic
        fun Q(intent: Intent): Uri? {
            if (intent.action != Intent.ACTION_SEND || intent.type?.startsWith("image/") != true) return null
            return if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(Intent.EXTRA_STREAM)
            }
        }

        /** Hides the soft keyboard of the activity's focused view before a popup or a new state shows. */
        @JvmStatic
        fun f0(activity: android.app.Activity) {
            val view = activity.currentFocus ?: return
            val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
            manager.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /** An ARGB colour as the "#RRGGBB" text the colour pickers select by. */
        @JvmStatic
        fun q0(color: Int): String = String.format("#%06X", 0xFFFFFF and color)

        /** The crop Rect of [left, top, right, bottom] bounds, or null without bounds. */
        @JvmStatic
        fun s0(bounds: List<Int>?): Rect? =
            if (bounds == null) null else Rect(bounds[0], bounds[1], bounds[2], bounds[3])

        /** Draws the view into a new bitmap of its size; a transparent one when transparent is set. */
        @JvmStatic
        fun t(view: View, transparent: Boolean): Bitmap {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            if (!transparent) canvas.drawColor(android.graphics.Color.WHITE)
            view.draw(canvas)
            return bitmap
        }

        /**
         * Sizes the view (the photo editor's graphic container) to the largest box of the image's
         * width/height ratio inside width x height, less margin on each side.
         */
        @JvmStatic
        fun w0(view: View, ratio: Float, width: Int, height: Int, margin: Float) {
            val size = c_2.f0(ratio, (width - 2 * margin).toInt(), (height - 2 * margin).toInt())
            view.updateLayoutParams {
                this.width = size.width
                this.height = size.height
            }
        }
    }

    /** A picked passport template, logged by [a] (the plainest reading of R8's u(template).a()). */
    class TemplateLog(private val template: ixvelio.app.remove.norvitra.data.PassportTemplate) {
        fun a() = timber.log.Timber.d("Passport template picked: %s %s", template.country, template.documentType)
    }
}
