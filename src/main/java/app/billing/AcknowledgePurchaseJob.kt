/*
 * Collects device, locale and build details for one product, signs their pipe-joined form with an
 * MD5 hex digest, and sends the values and digest through the repository's dispatcher. The job
 * runs through invoke or a direct call to execute, and it logs any exception instead of rethrowing
 * it.
 */
package app.billing

import android.os.Build
import android.provider.Settings
import appcontext.AppContextHolder
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import timber.log.Timber
import ixvelio.app.remove.repository.SubscriptionRepository
import app.util.IxveLioUtils

/**
 * Ký dữ liệu thiết bị và giao dịch bằng MD5 rồi gửi xác nhận mua hàng.
 */
class AcknowledgePurchaseJob(
    private val productId: String,
    private val repository: SubscriptionRepository,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so invoking the job only runs execute.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = execute()

    suspend fun execute() {
        try {
            val deviceId = Settings.Secure.getString(
                repository.context.contentResolver, Settings.Secure.ANDROID_ID
            )
            val versionName = "6.0.4"
            val country = IxveLioUtils.getStringPref(AppContextHolder.appContext(), "COUNTRY_CODE")
                ?: Locale.getDefault().country
            // This is in seconds, not milliseconds: 12_345 ms becomes 12.
            val timestamp = System.currentTimeMillis() / 1000L
            val phoneName = Build.MODEL
            val osVersion = Build.VERSION.RELEASE
            // These are the same values, in the same order, as the arguments sent below, except
            // the trailing 0, which is not signed.
            val stringBuilder = listOf(
                deviceId, "android", productId, country, timestamp,
                phoneName, osVersion, versionName
            ).joinToString(separator = "|")
            // BigInteger drops leading zero nibbles, so a digest whose first byte is 0x0A gives 31
            // hex chars; padStart restores the fixed 32.
            val signature = MessageDigest.getInstance("MD5")
                .digest(stringBuilder.toByteArray())
                .let { BigInteger(1, it).toString(16) }
                .padStart(32, '0')

            com.bumptech.glide.d_2.l1 {
                repository.dispatcher.acknowledgePurchase(
                    deviceId,
                    "android",
                    productId,
                    country,
                    timestamp,
                    phoneName,
                    osVersion,
                    versionName,
                    0,
                    signature
                )
            }
        } catch (e: Exception) {
            // Timber.tag applies only to the next log call, so only the first e() below carries
            // the LogService tag.
            Timber.tag("LogService")
            Timber.e(e, "Unable to submit acknowledgePurchase")
            Timber.e(e)
        }
    }
}
