package com.vungle.ads.internal.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * R8 placed the app's own network interceptor here (no Vungle code): ServiceDefinitions #4 builds
 * it as o_2(application, 1), the generic Interceptor that both OkHttp clients run first. Kind 1
 * is the connection check: with no connected network it fails the call at once with an
 * IOException, which safeApiCall reports as 1600 (no connection), instead of waiting for the
 * timeout.
 */
class o_2(private val application: Application, private val kind: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (kind == 1 && !isConnected()) {
            throw NoConnectivityException()
        }
        return chain.proceed(chain.request())
    }

    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean {
        val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return true
        val info = manager.activeNetworkInfo ?: return false
        return info.isConnected
    }

    class NoConnectivityException : IOException("No internet connection")
}
