package ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * The user's ad consent through the UMP SDK (Koin single). Ads are requested only while the SDK
 * says they may be.
 */
class AdConsentProvider(context: Context) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context.applicationContext)

    /** Whether ads may be requested under the consent the user gave (or that is not required). */
    fun canRequestAds(): Boolean = consentInformation.canRequestAds()

    fun hasConsent(): Boolean = canRequestAds()

    fun isEnabled(): Boolean = canRequestAds()

    /**
     * Updates the consent information and shows the consent form when one is required; the
     * callback gets the form's error, or null, once the user is done (or at once without a form).
     */
    fun gatherConsent(activity: Activity, onConsentGathered: (FormError?) -> Unit) {
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    onConsentGathered(formError)
                }
            },
            { requestError -> onConsentGathered(requestError) },
        )
    }
}
