package ixvelio.app.remove.ads.admob

import adsconfig.AdsConfigSource
import adsstate.AdsAvailability
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class OpenAdsManager(
    @JvmField val context: Context,
    @JvmField val adsConfigSource: AdsConfigSource
) :
    Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    @JvmField var appOpenAd: AppOpenAd? = null
    @JvmField var currentActivity: Activity? = null
    /**
     * SupervisorJob stops one failed load or show from cancelling the other coroutines in this
     * scope.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    @JvmField var isLoading = false
    @JvmField var isShowing = false
    @JvmField var loadedTime = 0L

    fun loadAd(){
        // Both checks must pass; otherwise no load coroutine is started.
        if(AdsAvailability.isAdsEnabled() && adsConfigSource.canRequestAds()){
            scope.launch {
                loadAdCoroutine()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // This callback drops any held ad, so a later show has nothing to show until a new load.
        appOpenAd = null
    }

    override fun onStart(owner: LifecycleOwner) {
        scope.launch {
            showAdCoroutine()
        }
    }

    override fun onActivityCreated(p0: Activity, p1: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // The last started activity is kept, and onActivityDestroyed clears it to null.
        currentActivity = activity
    }

    override fun onActivityResumed(p0: Activity) {
    }

    override fun onActivityPaused(p0: Activity) {
    }

    override fun onActivityStopped(p0: Activity) {
    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {
    }

    override fun onActivityDestroyed(p0: Activity) {
        currentActivity = null
    }
}
