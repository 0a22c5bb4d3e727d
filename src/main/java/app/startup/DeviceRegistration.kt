/*
 * Startup step that registers the device with the API. It sends the Android ID, OS release, model,
 * country, the given device token and a Play Store install flag. It records
 * REGISTERED_DEVICE_TOKEN as true only when the result is a Success, so any other result leaves
 * that preference as it was.
 */
package app.startup

import android.os.Build
import android.provider.Settings
import appcontext.AppContextHolder
import com.android.billingclient.api.b_2
import com.bumptech.glide.d_2
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import app.util.IxveLioUtils
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult

class DeviceRegistration(
    val application: IxveLioApplication,
    val deviceToken: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // COUNTRY_CODE is the preference CountryResolver writes. If it is not stored yet, the
        // default locale's country is sent instead, so CountryResolver must finish first for the
        // IP-based value to be used.
        val country =
            IxveLioUtils.getStringPref(AppContextHolder.context(), "COUNTRY_CODE")
                ?: Locale.getDefault().country
        val application = application
        val deviceToken = deviceToken
        val response =
            d_2.l1 {
                val api = application.apiCallChannel.value
                val androidId: String =
                    Settings.Secure.getString(
                        application.contentResolver,
                        "android_id",
                    )
                // getInstallerPackageName can return null, and the safe call passes that null on
                // to the flag helper.
                val installer =
                    application
                        .packageManager
                        .getInstallerPackageName(application.applicationContext.packageName)
                // True only when the app was installed from the Play Store.
                val fromPlayStore = b_2.e0(installer?.equals("com.android.vending"))
                api.registerDevice(
                    androidId,
                    "",
                    "99702",
                    "ads",
                    Build.VERSION.RELEASE,
                    "6.0.4",
                    Build.MODEL,
                    country,
                    deviceToken,
                    fromPlayStore,
                )
            }
        // Failures are not retried here; a later run can register again.
        if (response as CustomResult<*> is CustomResult.Success<*>) {
            IxveLioUtils.putBooleanPref(AppContextHolder.context(), "REGISTERED_DEVICE_TOKEN", true)
        }
    }
}
