package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.net.Uri
import ixvelio.app.remove.network.model.CustomResult
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * App helpers that R8 merged into this holder: the safe API call that wraps every request in a
 * CustomResult, and the support mail.
 */
abstract class d_2 {
    companion object {
        /**
         * safeApiCall: runs the request and gives its value as Success. A failure becomes Error
         * with 1600 (no connection), 1500 (server error, HTTP 5xx) or 1400 (any other failure).
         */
        @JvmStatic
        suspend fun <T> l1(apiCall: suspend () -> T): CustomResult<T> =
            try {
                CustomResult.Success(apiCall())
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                CustomResult.Error(1600, e)
            } catch (e: HttpException) {
                CustomResult.Error(if (e.code() >= 500) 1500 else 1400, e)
            } catch (e: Exception) {
                CustomResult.Error(1400, e)
            }

        /** The second R8 copy of safeApiCall. */
        @JvmStatic
        suspend fun <T> m1(apiCall: suspend () -> T): CustomResult<T> = l1(apiCall)

        /** Opens the mail app with the given subject (rating feedback, settings "contact us"). */
        @JvmStatic
        fun o1(context: Context, subject: String) {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            context.startActivity(Intent.createChooser(intent, null))
        }
    }
}
