/*
 * Holds the passport template list and a country name as state flows that UI code reads through
 * read-only views. The country name starts from the device's telephony country, which is resolved
 * once when the object is built. selectCountry later overwrites that name and clears the
 * selected-country value. The fetchTemplates extension fills the list by writing the mutable
 * templates flow, which templatesState mirrors. The remaining constructor arguments go straight to
 * PremiumViewModel.
 */
package app.compose

import android.content.Context
import android.telephony.TelephonyManager
import androidx.navigation.compose.q_2
import auth.ApiCallChannel
import app.lanrevan.PremiumViewModel
import app.billing.BitmapUtils
import app.remove.background.RemoveRepository
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.repository.SubscriptionRepository

class CountryAwareViewModel(
    val repository: RemoveRepository,
    bitmapHandler: BitmapUtils,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    apiCall: ApiCallChannel
) : PremiumViewModel(bitmapHandler, subscriptionRepository, context, apiCall) {
    val templates: MutableStateFlow<List<PassportTemplate>> =
        MutableStateFlow(emptyList<PassportTemplate>())
    val templatesState: StateFlow<List<PassportTemplate>> = templates.asStateFlow()

    // Country from the SIM, or from the network unless the phone is CDMA.
    private val countryCode: Locale? = try {
        // Any exception here, such as a failed cast of the system service, makes the whole value
        // null instead of failing construction.
        val telephonyManager = context.getSystemService("phone") as TelephonyManager
        val simCountryIso = telephonyManager.simCountryIso
        // Only a two-character ISO code is accepted. For "US" this builds Locale("en", "us"),
        // whose display country in US English is "United States".
        if (simCountryIso != null && simCountryIso.length == 2) {
            Locale(Locale.US.language, simCountryIso.lowercase(Locale.US))
        } else if (telephonyManager.phoneType != 2) {
            val networkCountryIso = telephonyManager.networkCountryIso
            val formatted: Any? = if (networkCountryIso != null && networkCountryIso.length == 2) {
                Locale(Locale.US.language, networkCountryIso.lowercase(Locale.US))
            } else {
                null
            }
            formatted as Locale?
        } else {
            null
        }
    } catch (e: Exception) {
        null
    }

    /**
     * Falls back to an empty string when no country could be resolved.
     */
    val countryName: MutableStateFlow<String> =
        MutableStateFlow(countryCode?.getDisplayCountry(Locale.US) ?: "")
    val countryNameState: StateFlow<String> = countryName.asStateFlow()
    val selectedCountry: MutableStateFlow<String> = MutableStateFlow("")
    val selectedCountryState: StateFlow<String> = selectedCountry.asStateFlow()

    /**
     * Replaces the country name with the given one and then resets selectedCountry to empty. Each
     * compareAndSet loop rereads and retries until its write lands on an unchanged value.
     */
    fun selectCountry(country: String) {
        while (true) {
            val oldValue = countryName.value
            if (countryName.compareAndSet(oldValue, country)) break
        }
        while (true) {
            val oldValue = selectedCountry.value
            if (selectedCountry.compareAndSet(oldValue, "")) break
        }
    }

    /**
     * Built on first access and then cached by Kotlin's lazy.
     */
    val lazyProvider: Lazy<Any?> = lazy(q_2(context, 3))
}
