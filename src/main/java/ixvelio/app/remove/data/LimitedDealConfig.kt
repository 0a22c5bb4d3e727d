/*
 * Describes a limited-time deal that Gson reads from remote config, and decides whether the deal
 * is available and whether its popup should show. The mode field picks the path. "count_down" uses
 * startFrom and durationInMin, and any other mode uses expiryDateString. Every availability and
 * popup check reads a time from getLimitedDealCountdownTime. Whenever either popup path returns
 * true, it stores the current time under START_LIMITED_DEAL_COUNTDOWN_TIME_MILLIS, so calling
 * shouldShowLimitedDealPopup changes stored state.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep

import appcontext.AppContextHolder

import com.android.billingclient.api.b0

import com.bumptech.glide.e0

import app.util.IxveLioUtils.getLimitedDealCountdownTime
import app.util.IxveLioUtils.blockUntilDone as isPremiumUser
import app.util.IxveLioUtils.putLongPref as saveLongPref

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Keep
data class LimitedDealConfig(
    @SerializedName("show") val show: Boolean,
    @SerializedName("plan_id") val planId: String?,
    @SerializedName("start_from") val startFrom: Long?,
    @SerializedName("duration_in_min") val durationInMin: Int?,
    @SerializedName("expiry_date") val expiryDateString: String?,
    @SerializedName("mode") val mode: String,
    @SerializedName("show_type") val showType: String?,
) {

    /**
     * The match ignores case, so "COUNT_DOWN" also selects countdown mode. Any other value,
     * including an empty string, selects the expiry path.
     */
    private val isCountdownMode: Boolean
        get() {
            return mode.equals("count_down", ignoreCase = true)
        }

    val isPopup: Boolean
        get() {
            // showType is nullable, and a null showType compared with "popup" gives false.
            return showType.equals("popup", ignoreCase = true)
        }

    val isLimitedDealAvailable: Boolean
        get() {
            val currentTime = System.currentTimeMillis()
            val limitedDealCountdownTime = getLimitedDealCountdownTime()

            // Only countdown mode also ends the deal, once durationMillis has passed since the
            // time from getLimitedDealCountdownTime. For example, durationInMin 30 allows
            // 1,800,000 ms.
            return if (isCountdownMode) {
                this.show && currentTime.b0(limitedDealCountdownTime) && currentTime - getLimitedDealCountdownTime() < durationMillis
            } else {
                show && currentTime.b0(limitedDealCountdownTime)
            }
        }

    /**
     * Gives 0 outside countdown mode or when durationInMin is null. For example, 45 minutes gives
     * 45 * 60 * 1000 = 2,700,000 ms.
     */
    val durationMillis: Long
        get() {
            return if (isCountdownMode) {
                (this.durationInMin?.toLong() ?: 0) * 60 * 1000
            } else {
                0
            }
        }

    /**
     * Returns false without writing anything when show is false or isPremiumUser() is true.
     * Otherwise it hands off to the path that matches the mode.
     */
    fun shouldShowLimitedDealPopup(): Boolean {
        if (show && !isPremiumUser()) {
            return if (isCountdownMode) {
                shouldShowCountdownLimitedDeal()
            } else {
                shouldShowExpiryLimitedDeal()
            }
        }
        return false
    }

    private fun shouldShowCountdownLimitedDeal(): Boolean {
        // Both values must be present or no popup shows, even though only startFrom is used below.
        if (durationInMin != null && startFrom != null) {
            // startFrom is read as seconds and multiplied by 1000 to get milliseconds, so 60
            // becomes 60,000.
            val startTimeMillis: Long = this.startFrom * 1000
            val currentTimeMillis: Long = System.currentTimeMillis()
            val today: Date = Calendar.getInstance().e0(null)
            val limitedDealCountdownTimeMillis: Long = getLimitedDealCountdownTime()
            val startCountdown: Date = Calendar.getInstance().e0(limitedDealCountdownTimeMillis)
            // The != check uses Date.equals, which matches only identical millisecond values.
            if (currentTimeMillis >= startTimeMillis && today != startCountdown) {
                val startCountdownMillis: Long = System.currentTimeMillis()
                // Each true result overwrites this preference with the current time.
                saveLongPref(startCountdownMillis, AppContextHolder.getContext(), "START_LIMITED_DEAL_COUNTDOWN_TIME_MILLIS")
                return true
            }
        }
        return false
    }

    private fun shouldShowExpiryLimitedDeal(): Boolean {
        // A null or empty expiry string means no popup.
        if (expiryDateString.isNullOrEmpty()) return false
        val expiryDate = try {
            // The string is parsed as day/month/year in the default locale. If parsing throws, the
            // exception is caught and the result becomes null, which yields false below.
            val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            format.parse(expiryDateString)
        } catch (e: Exception) {
            null
        }
        if (expiryDate == null) return false
        val today: Date = Calendar.getInstance().e0(null)
        val expiryMillis: Long = expiryDate.time
        val expiry: Date = Calendar.getInstance().e0(expiryMillis)
        val limitedDealCountdownTimeMillis: Long = getLimitedDealCountdownTime()
        val startCountdown: Date = Calendar.getInstance().e0(limitedDealCountdownTimeMillis)
        // The < check uses Date.compareTo, so the popup shows only while today is strictly before
        // expiry.
        if (today < expiry && today != startCountdown) {
            val startCountdownMillis: Long = System.currentTimeMillis()
            saveLongPref(startCountdownMillis, AppContextHolder.getContext(), "START_LIMITED_DEAL_COUNTDOWN_TIME_MILLIS")
            return true
        }
        return false
    }

}
