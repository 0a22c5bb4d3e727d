package ixvelio.app.remove

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import ads.rewarded.adsModule
import app.di2.NetworkAnalyticsSettings
import app.di2.NetworkCrashSettings
import app.di2.NetworkDebugSettings
import app.di2.NetworkReleaseSettings
import app.di2.NetworkStagingSettings
import app.di2.NetworkTestSettings
import app.home.popup.ResourceHolder
import app.startup.ServiceLocator
import com.google.firebase.analytics.FirebaseAnalytics
import com.lyft.kronos.KronosClock
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

// The services IxveLioApplication creates lazily in onCreate, and its Koin set-up.

/** Creates the app's notification channels (Android 8+; older versions have none). */
class NotificationHelper(@JvmField val context: Context) {
    fun createChannel(id: String, name: String, description: String?, importance: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(id, name, importance)
        if (description != null) channel.description = description
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }
}

fun createNotificationHelper(app: IxveLioApplication): NotificationHelper = NotificationHelper(app)

/**
 * The server-time service (Koin's ResourceHolder single around the Kronos clock, the one that
 * JwtTokenFactory stamps tokens with): the Application starts its client right after Koin.
 */
fun createRemoteServices(app: IxveLioApplication): ResourceHolder = ServiceLocator(app, 3).invoke() as ResourceHolder

val ResourceHolder.client: KronosClock
    get() = resource

/** Starts the NTP sync off the main thread; the clock answers with device time until it lands. */
fun KronosClock.start() = syncInBackground()

fun createAnalytics(app: IxveLioApplication): FirebaseAnalytics = FirebaseAnalytics.getInstance(app)

/**
 * Koin's set-up for the app: the Android context first, so that the definitions can reach it,
 * then the app's modules (ModuleConfigurator's ids 0 to 5, each held by its Network*Settings
 * class) and the ads module.
 */
fun IxveLioApplication.initKoin(koinApplication: KoinApplication) {
    koinApplication.androidContext(this)
    koinApplication.modules(
        listOf(
            NetworkAnalyticsSettings.settings,
            adsModule,
            NetworkCrashSettings.settings,
            NetworkDebugSettings.settings,
            NetworkReleaseSettings.settings,
            NetworkStagingSettings.settings,
            NetworkTestSettings.settings,
        )
    )
}
