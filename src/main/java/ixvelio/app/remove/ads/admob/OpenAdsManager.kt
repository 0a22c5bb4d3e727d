/*
 * Keeps at most one app-open ad. It loads one when remote config enables ads and consent allows
 * requests, and offers it each time the process comes to the foreground. It tracks the most
 * recently started activity through activity callbacks, so it must be registered both as those
 * callbacks and as a process lifecycle observer. Its public fields are state shared with
 * AppOpenLoadCallback and AppOpenAdShower, which both receive this instance.
 */
package ixvelio.app.remove.ads.admob

import ads.rewarded.AdConsentProvider
import ads2.AppOpenAdShower
import ads2.AppOpenLoadCallback
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.billing.RemoteConfigManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class OpenAdsManager(
    @JvmField val context: Context,
    @JvmField val adsConfigSource: AdConsentProvider
) :
    Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    @JvmField var appOpenAd: AppOpenAd? = null
    @JvmField var currentActivity: Activity? = null
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * isShowing and loadedTime are not written in this class; they are exposed to the helpers that
     * receive this instance.
     */
    @JvmField var isLoading = false
    @JvmField var isShowing = false
    @JvmField var loadedTime = 0L

    fun loadAd(){
        // Both gates are checked on the caller's thread before a coroutine is launched on the
        // main-dispatched scope.
        if(RemoteConfigManager.isAdsEnabled() && adsConfigSource.canRequestAds()){
            scope.launch {
                loadAdCoroutine()
            }
        }
    }

    /** Loads one app-open ad unless one is loading or held; returns whether an ad arrived. */
    suspend fun loadAdCoroutine(): Boolean {
        // The guard makes repeat calls return false without a second request while one is loading
        // or an ad is held. After it, the call stays suspended until the continuation handed to
        // AppOpenLoadCallback is resumed; cancelling the caller's coroutine ends the wait.
        if (isLoading || appOpenAd != null) return false
        isLoading = true
        return suspendCancellableCoroutine { continuation ->
            AppOpenAd.load(context, AD_UNIT_ID, AdRequest.Builder().build(), AppOpenLoadCallback(this, continuation))
        }
    }

    /** Shows the held app-open ad over the current activity when the app comes to the foreground. */
    suspend fun showAdCoroutine() {
        AppOpenAdShower(this).show()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        appOpenAd = null
    }

    override fun onStart(owner: LifecycleOwner) {
        // Launched on every process foreground, not only the first.
        scope.launch {
            showAdCoroutine()
        }
    }

    override fun onActivityCreated(p0: Activity, p1: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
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

    companion object {
        const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
    }
}
