package headers

import android.os.Build
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/** Tells the backend who is asking: platform, app version, OS version, device and language. */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("platform", "android")
            .header("app-version", "6.0.4")
            .header("os-version", Build.VERSION.RELEASE ?: "")
            .header("device-model", Build.MODEL ?: "")
            .header("lang", Locale.getDefault().language)
            .build()
        return chain.proceed(request)
    }
}
