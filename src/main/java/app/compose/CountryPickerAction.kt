/*
 * Click handler that always passes defaultCountry to onSelect; kind 1 first logs a close-click
 * analytics event, while kind 0 and any other value skip it.
 */
package app.compose

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

class CountryPickerAction(
    private val onSelect: (String) -> Unit,
    private val defaultCountry: String,
    private val kind: Int
) : () -> Unit {

    override operator fun invoke() {
        when (kind) {
            0 -> {
                val country = defaultCountry
                onSelect.invoke(country)
            }

            1 -> {
                val bundle = Bundle()
                // The event is logged before onSelect runs, so it is sent even if the callback
                // throws.
                Firebase.analytics.logEvent("PASSPORT_MAKER_HOME_COUNTRY_CLICK_CLOSE", bundle)
                val country = defaultCountry
                onSelect.invoke(country)
            }

            else -> onSelect.invoke(defaultCountry)
        }
    }
}
