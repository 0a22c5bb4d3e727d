package app.premium

import app.util.IxveLioUtils
import appcontext.AppContextHolder
import auth.ApiCallChannel
import kotlinx.coroutines.CoroutineScope

/**
 * Looks up the caller's country by IP (the backend's ip-info) and stores it as COUNTRY_CODE, as the
 * start's CountryResolver does. A failed lookup leaves the stored code unchanged.
 */
class FetchCountryCode(private val apiCallChannel: ApiCallChannel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val country = runCatching { apiCallChannel.fetchIpInfo().country }.getOrNull() ?: return
        IxveLioUtils.putStringPref(AppContextHolder.context(), "COUNTRY_CODE", country)
    }
}
