/*
 * Startup step that fetches IP info through the API channel. On a Success result, it stores the
 * reported country under the COUNTRY_CODE preference. It then starts the install referrer
 * connection with listener kind 0, whether or not the fetch succeeded.
 */
package app.startup

import appcontext.AppContextHolder
import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineScope
import app.util.IxveLioUtils
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.IpInfoModel

class CountryResolver(val application: IxveLioApplication) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val application = application
        val response = d_2.l1 { application.apiCallChannel.value.fetchIpInfo() } as CustomResult<*>
        if (response is CustomResult.Success) {
            val country = (response.data as IpInfoModel).country
            IxveLioUtils.putStringPref(AppContextHolder.context(), "COUNTRY_CODE", country)
        }
        application.installReferrer.startConnection(InstallReferrerListener(application, 0))
    }
}
