/*
 * Starts the app process: it plants logging, brings up Firebase with remote-config defaults read
 * from an XML resource, starts Koin and creates two notification channels. It then picks one
 * install-time path and wires foreground analytics and app-open ads to the process lifecycle.
 * Heavy helpers sit in synchronized lazy holders, so each is built at most once, on first access
 * from any thread. The stored "REGISTERED_DEVICE_TOKEN" flag, together with whether the package
 * was ever updated, decides which background job runs.
 */
package ixvelio.app.remove

import android.app.Application
import android.app.NotificationManager
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import com.android.installreferrer.api.InstallReferrerClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.facebook.stetho.Stetho
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.google.firebase.analytics.analytics
import com.google.firebase.remoteconfig.remoteConfig
import logging.LogTree
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.context.startKoin
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import prefs.PreferenceUtils
import appcontext.AppContextHolder
import app.util.IxveLioUtils
import ixvelio.app.remove.ads.admob.OpenAdsManager
import java.io.IOException
import java.util.HashMap
import coil.ImageLoader
import coil.ImageLoaderFactory
import app.startup.ReferrerSetupCoroutine
import app.startup.DeviceRegistration
import app.startup.AnalyticsInitializer
import app.startup.CountryResolver
import app.startup.ServiceLocator
import auth.ApiCallChannel
import storage.AppPreferences
import timber.log.Timber
import kotlin.LazyThreadSafetyMode

class IxveLioApplication: Application(), ImageLoaderFactory {
    /**
     * Assigned only in the two install-time branches of onCreate; reading it before either has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var installReferrer: InstallReferrerClient

    @JvmField
    val notificationHelper = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createNotificationHelper(this)
    }

    @JvmField
    val remoteServices = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createRemoteServices(this)
    }

    @JvmField
    val analytics = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createAnalytics(this)
    }

    @JvmField
    val ads = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createAds(this)
    }

    // The backend API, resolved from Koin on first use (device registration, IP country).
    @JvmField
    val apiCallChannel = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ServiceLocator(this, 2).invoke() as ApiCallChannel
    }

    @JvmField
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmField
    val openAdsManager = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createOpenAds(this)
    }

    /**
     * The referrer is saved before the flag check, so it is stored even when registration is
     * skipped. The job runs in a fresh IO scope, not as a child of applicationScope.
     */
    fun registerDeviceToken(referrer: String) {
        IxveLioUtils.saveReferrer(referrer)
        if (PreferenceUtils.getBoolean(AppPreferences.getPreferences(), "REGISTERED_DEVICE_TOKEN", false)) return

        CoroutineScope(Dispatchers.IO).launch {
            DeviceRegistration(this@IxveLioApplication, referrer)(this)
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppContextHolder.init(this)
        Timber.plant(LogTree())
        // Stetho is initialized only in debuggable builds.
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Stetho.initializeWithDefaults(this)
        }
        FirebaseApp.initializeApp(this)
        Firebase.analytics.setUserProperty(
            "ENV",
            "PRODUCTION"
        )

        // Read the remote config defaults from XML and store them as the default configs
        val remoteConfig = Firebase.remoteConfig
        val configContext = applicationContext
        val defaults = HashMap<String, String>()
        // Pull-parse state machine: a START_TAG records its name, TEXT goes into key or value by
        // that name, and an END_TAG clears it; only a closing "entry" commits the pair and resets
        // both. Example: <entry><key>a</key><value>b</value></entry> yields defaults["a"] = "b".
        // An entry missing either part is dropped, a repeated key keeps its last value, and
        // whitespace between tags is ignored because tagName is then null or neither key nor
        // value.
        try {
            val resources: Resources? = configContext.resources
            if (resources != null) {
                val xml = resources.getXml(R.xml.remote_config_defaults)
                var eventType = xml.eventType
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            }
                            key = null
                            value = null
                        }
                        tagName = null
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        when (tagName) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // unreadable defaults are skipped
        } catch (e: IOException) {
            // unreadable defaults are skipped
        }
        // Entries gathered before a parse error are still applied, since defaults lives outside
        // the try. They are copied into the Map<String, Any> that setDefaultsAsync takes, and the
        // returned task is not awaited.
        run {
            val container = try {
                val builder = HashMap<String, Any>()
                builder.putAll(defaults)
                builder
            } catch (e: JSONException) {
                Tasks.forResult<Void?>(null)
                return@run
            }
            remoteConfig.setDefaultsAsync(container)
        }

        // Koin is started before any holder below is forced, so anything those holders resolve
        // from Koin is available.
        startKoin {
            initKoin(this)
        }

        // Reading value builds the remote services holder here, and its client is started during
        // onCreate.
        remoteServices.value.client.start()

        val channelHelper = notificationHelper.value
        val channelContext = channelHelper.context
        // Notifications must be posted with these channel IDs. The general channel has no
        // description and default importance; the news channel has high importance.
        channelHelper.createChannel(
            "general_channel_id",
            channelContext.getString(R.string.notification_general_channel_name),
            null,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channelHelper.createChannel(
            "news_channel_id",
            channelContext.getString(R.string.notification_news_channel_name),
            channelContext.getString(R.string.notification_news_channel_des),
            NotificationManager.IMPORTANCE_HIGH
        )

        val pm = packageManager
        // A first-install time that differs from the last-update time means the package was
        // updated since install; on a fresh install the two are equal.
        val packageInfo = pm.getPackageInfo("ixvelio.app.remove", 0)
        // This condition and the one below are exact opposites, so one path is chosen per launch;
        // this path also needs no stored referrer.
        if (PreferenceUtils.getBoolean(AppPreferences.getPreferences(), "REGISTERED_DEVICE_TOKEN", false)
            || packageInfo.firstInstallTime != packageInfo.lastUpdateTime
        ) {
            val referrer = PreferenceUtils.getString(AppPreferences.getPreferences(), "REFERRER")
            if (referrer == null) {
                installReferrer = InstallReferrerClient.newBuilder(this).build()
                CoroutineScope(Dispatchers.IO).launch {
                    ReferrerSetupCoroutine(this@IxveLioApplication, null).invoke(this, null)
                }
            }
        }
        if (!PreferenceUtils.getBoolean(AppPreferences.getPreferences(), "REGISTERED_DEVICE_TOKEN", false)
            && packageInfo.firstInstallTime == packageInfo.lastUpdateTime
        ) {
            // Unregistered fresh installs get the referrer client and a country lookup instead of
            // the referrer setup job.
            installReferrer = InstallReferrerClient.newBuilder(this).build()
            CoroutineScope(Dispatchers.IO).launch {
                CountryResolver(this@IxveLioApplication)(this)
            }
        }
        val lifecycleOwner = ProcessLifecycleOwner.get()
        // ProcessLifecycleOwner delivers onStart each time the app as a whole returns to the
        // foreground, so analytics setup is launched on every such return.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                applicationScope.launch {
                    AnalyticsInitializer(this@IxveLioApplication)(this)
                }
            }
        })
        // The same ads manager is registered twice: as activity callbacks, so it knows the started
        // activity, and as a process observer, so it can show an ad on foreground.
        registerActivityLifecycleCallbacks(openAdsManager.value)
        lifecycleOwner.lifecycle.addObserver(openAdsManager.value)
    }

    // Coil's ImageLoaderFactory: the app-wide image loader that Coil.imageLoader(context) returns.
    override fun newImageLoader(): ImageLoader = ImageLoader.Builder(this).build()

    companion object {
        @JvmField
        var instance: IxveLioApplication? = null

        @JvmStatic
        fun registerDeviceTokenFor(application: IxveLioApplication) {
            application.registerDeviceToken("")
        }
    }
}
