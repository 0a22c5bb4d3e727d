package app.billing

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import ixvelio.app.remove.data.AnimeTransformConfig
import ixvelio.app.remove.data.DailyLimitUsageConfig
import ixvelio.app.remove.data.EnhanceImageConfig
import ixvelio.app.remove.data.GeneralConfig
import ixvelio.app.remove.data.HomeConfig
import ixvelio.app.remove.data.OneDeviceConfig
import ixvelio.app.remove.data.PremiumPlan
import ixvelio.app.remove.data.ProfilePhotoConfig
import ixvelio.app.remove.data.RemoveBgConfig
import ixvelio.app.remove.data.RestorationConfig
import ixvelio.app.remove.data.SkyWizardConfig
import ixvelio.app.remove.data.VersionConfig
import ixvelio.app.remove.melvovan.data.MelvoVanEditorConfig
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.norvitra.data.NorviTraEditorConfig
import ixvelio.app.remove.norvitra.data.NorviTraPreviewConfig
import kotlinx.coroutines.tasks.await
import services.ServiceItem

/**
 * Typed access to the remote config: each getter reads its key's JSON (or plain value) and
 * parses it with Gson, falling back to a default when the key is empty or unreadable.
 */
object RemoteConfigManager {

    @JvmField
    val gson = Gson()

    private val remoteConfig: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    /** Fetches and activates the remote values; suspends until that has finished. */
    suspend fun fetchRemoteConfig() {
        try {
            remoteConfig.fetchAndActivate().await()
        } catch (e: Exception) {
            // The values already active (the shipped defaults at least) stay in use.
        }
    }

    /** The JSON of [key] parsed as [clazz], or null when it is empty or unreadable. */
    @JvmStatic
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        return try {
            gson.fromJson(remoteConfig.getString(key), clazz)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun <T> parseJson(clazz: Class<T>, json: String?): T = gson.fromJson(json, clazz)

    @JvmStatic
    fun isAdsEnabled(): Boolean = remoteConfig.getBoolean("ADS_ENABLED")

    /** The home's tools (SERVICES_CONFIG_V2, or the built-in list when it is unreadable), read once. */
    @JvmField
    val serviceItems: Lazy<List<ServiceItem>> = lazy {
        @Suppress("UNCHECKED_CAST")
        (ConfigProvider.servicesConfig.invoke() as List<ServiceItem>)
    }

    /** Longest side, in pixels, of a picked image for the removal tools. */
    @JvmStatic
    val standardDimension: Int
        get() = remoteConfig.getLong("STANDARD_DIMENSION").toInt()

    @JvmStatic
    val fetchConfig: GeneralConfig
        get() = getObject("GENERAL_CONFIG", GeneralConfig::class.java) ?: GeneralConfig()

    @JvmStatic
    fun getEnhanceImageConfig(): EnhanceImageConfig =
        getObject("ENHANCE_IMAGE_CONFIG", EnhanceImageConfig::class.java) ?: EnhanceImageConfig.defaultConfig

    /** The cut-out home's settings (SNAP_BG_HOME_CONFIG). */
    @JvmStatic
    fun getMelvoVanHomeConfig(): ixvelio.app.remove.melvovan.data.MelvoVanHomeConfig =
        ConfigProvider(6).invoke() as ixvelio.app.remove.melvovan.data.MelvoVanHomeConfig

    @JvmStatic
    val removeBgConfig: RemoveBgConfig
        get() = getObject("REMOVE_BG_CONFIG", RemoveBgConfig::class.java)
            ?: RemoveBgConfig(DEFAULT_FREE_DIMENSION, DEFAULT_PREMIUM_DIMENSION)

    @JvmStatic
    val restorationConfig: RestorationConfig
        get() = getObject("RESTORATION_CONFIG", RestorationConfig::class.java)
            ?: RestorationConfig(DEFAULT_FREE_DIMENSION, DEFAULT_PREMIUM_DIMENSION)

    @JvmStatic
    fun getSkyWizardConfig(): SkyWizardConfig =
        getObject("SKY_WIZARD_CONFIG", SkyWizardConfig::class.java)
            ?: SkyWizardConfig(DEFAULT_FREE_DIMENSION, DEFAULT_PREMIUM_DIMENSION, null)

    /** The update prompt, or null when none is configured. */
    @JvmStatic
    fun getVersionConfig(): VersionConfig? = getObject("VERSION_CONFIG", VersionConfig::class.java)

    @JvmStatic
    fun getHomeConfig(): HomeConfig = getObject("HOME_CONFIG", HomeConfig::class.java) ?: HomeConfig()

    @JvmStatic
    fun getMelvoVanEditorConfig(): MelvoVanEditorConfig =
        getObject("KEY_SNAP_BG_EDITOR_CONFIG", MelvoVanEditorConfig::class.java) ?: MelvoVanEditorConfig()

    @JvmStatic
    val norviTraPreviewConfig: NorviTraPreviewConfig
        get() = getObject("KEY_PASSPORT_MAKER_PREVIEW_CONFIG", NorviTraPreviewConfig::class.java)
            ?: NorviTraPreviewConfig()

    /** The passport-maker editor settings, read once on first use. */
    @JvmStatic
    val norviTraEditorRemoteConfig: Lazy<NorviTraEditorConfig> = lazy {
        getObject("KEY_PASSPORT_MAKER_EDITOR_CONFIG", NorviTraEditorConfig::class.java) ?: NorviTraEditorConfig()
    }

    @JvmStatic
    fun getDailyLimitUsageConfig(): DailyLimitUsageConfig =
        getObject("DAILY_LIMIT_USAGE_CONFIG", DailyLimitUsageConfig::class.java) ?: DailyLimitUsageConfig()

    @JvmStatic
    val oneDeviceConfig: OneDeviceConfig
        get() = getObject("ONE_DEVICE_CONFIG", OneDeviceConfig::class.java) ?: OneDeviceConfig()

    /** Colours, sizes and free-export dpi of the profile photo screen. */
    @JvmStatic
    val profilePhotoConfig: ProfilePhotoConfig
        get() = getObject("PROFILE_PHOTO_CONFIG", ProfilePhotoConfig::class.java) ?: ProfilePhotoConfig()

    @JvmStatic
    fun getAnimeTransformConfig(): AnimeTransformConfig =
        getObject("ANIME_TRANSFORM_CONFIG", AnimeTransformConfig::class.java) ?: AnimeTransformConfig()

    /** The configured plans, in their configured order, or null when none are configured. */
    @JvmStatic
    fun getTemplates(): List<PremiumPlan>? =
        getObject("PREMIUM_PLANS", Array<PremiumPlan>::class.java)?.toList()

    /** The plain (white background) resize templates, or none when the key is empty or unreadable. */
    @JvmStatic
    fun getWhiteTemplates(): List<Template> =
        getObject("KEY_SNAP_BG_WHITE_TEMPLATES", Array<Template>::class.java)?.toList() ?: emptyList()

    private const val DEFAULT_FREE_DIMENSION = 1500
    private const val DEFAULT_PREMIUM_DIMENSION = 3000
}
