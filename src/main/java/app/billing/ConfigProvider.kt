/*
 * Resolves one piece of remote configuration per index and reads it afresh on each invoke, with
 * nothing cached here. Indices 0 and 4 go through loadConfig, which parses a JSON list from
 * Firebase Remote Config and falls back to built-in data on failure. Indices 1 to 6 fetch a typed
 * object through RemoteConfigManager.getObject and fall back to a default-constructed instance.
 * The companion holds one named instance per index, so callers pick a config by name rather than
 * by number.
 */
package app.billing

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import services.ServiceItem
import services.ServiceLabel
import services.ServiceTier
import ixvelio.app.remove.R
import ixvelio.app.remove.data.ServiceConfig
import ixvelio.app.remove.data.SubscriptionConfig
import ixvelio.app.remove.norvitra.data.NorviTraEditorConfig
import ixvelio.app.remove.norvitra.data.NorviTraHomeConfig
import ixvelio.app.remove.norvitra.data.NorviTraPreviewConfig
import ixvelio.app.remove.melvovan.data.MelvoVanEditorConfig
import ixvelio.app.remove.melvovan.data.MelvoVanHomeConfig

class ConfigProvider(private val index: Int) : Function0<Any?> {
    /**
     * The return type is Any?, so callers must cast to what their index selects, such as a List
     * from servicesConfig. The else branch, used by index 7, has no elvis, so a null from
     * getObject reaches the caller.
     */
    override fun invoke(): Any? = when (index) {
        0 -> loadConfig()
        1 -> RemoteConfigManager.getObject("KEY_PASSPORT_MAKER_EDITOR_CONFIG", NorviTraEditorConfig::class.java) ?: NorviTraEditorConfig()
        2 -> RemoteConfigManager.getObject("KEY_PASSPORT_MAKER_HOME_CONFIG", NorviTraHomeConfig::class.java) ?: NorviTraHomeConfig()
        3 -> RemoteConfigManager.getObject("KEY_PASSPORT_MAKER_PREVIEW_CONFIG", NorviTraPreviewConfig::class.java) ?: NorviTraPreviewConfig()
        4 -> loadConfig()
        5 -> RemoteConfigManager.getObject("KEY_SNAP_BG_EDITOR_CONFIG", MelvoVanEditorConfig::class.java) ?: MelvoVanEditorConfig()
        6 -> RemoteConfigManager.getObject("SNAP_BG_HOME_CONFIG", MelvoVanHomeConfig::class.java) ?: MelvoVanHomeConfig()
        else -> RemoteConfigManager.getObject("SUBSCRIPTION_CONFIG", SubscriptionConfig::class.java)
    }

    /**
     * Switches on index again: 0 builds the service list, and every other value, in practice only
     * 4, reads PREMIUM_PLANS.
     */
    private fun loadConfig(): List<Any>? {
        return when (index) {
            0 -> try {
                // Gson needs the TypeToken so that elements come back as ServiceConfig. Disabled
                // entries are dropped, the rest are mapped through C, and only those whose toolId
                // passes F are kept.
                RemoteConfigManager.gson.fromJson<List<ServiceConfig>>(
                    FirebaseRemoteConfig.getInstance().getString("SERVICES_CONFIG_V2"),
                    ServiceConfigListToken().type
                ).filter { it.isEnabled }
                    .map { com.facebook.appevents.o_2.C(it) }
                    .filter { com.facebook.appevents.h_2.F(it.toolId) }
                    .apply {
                        // check throws IllegalStateException when nothing survives the filters.
                        // Like a parse failure, that lands in the catch and yields the built-in
                        // list instead of an empty one.
                        check(isNotEmpty()) { "Services must not empty!" }
                    }
            } catch (e: Exception) {
                // These are eleven hard-coded entries, the first three TIER1 and the rest TIER2.
                // They bypass the isEnabled filter and the F check, so every one is returned as
                // listed.
                listOf(
                    ServiceItem(
                        "remove_object", R.drawable.ic_remove_object,
                        R.string.home_subtitle_remove,
                        R.string.banner_removal_title, true,
                        ServiceTier.TIER1, null, null, ServiceLabel.HOT
                    ),
                    ServiceItem(
                        "remove_background", R.drawable.ic_remove_bg,
                        R.string.home_subtitle_remove_background,
                        R.string.banner_remove_background_title, true,
                        ServiceTier.TIER1, null, null, ServiceLabel.NEW
                    ),
                    ServiceItem(
                        "enhance_image", R.drawable.ic_enhance_image,
                        R.string.home_subtitle_enhance, R.string.banner_enhance_title,
                        true, ServiceTier.TIER1, null, null, ServiceLabel.NONE
                    ),
                    ServiceItem(
                        "anime", R.drawable.ic_ai_art,
                        R.string.home_subtitle_anime, R.string.banner_anime_title,
                        true, ServiceTier.TIER2, null, null, ServiceLabel.NEW
                    ),
                    ServiceItem(
                        "restyle", R.drawable.ic_effect_tool,
                        R.string.home_subtitle_restyle, R.string.banner_restyle_title,
                        true, ServiceTier.TIER2, null, null, ServiceLabel.NONE
                    ),
                    ServiceItem(
                        "sky_wizard", R.drawable.ic_sky,
                        R.string.home_subtitle_sky_wizard,
                        R.string.home_subtitle_sky_wizard, true,
                        ServiceTier.TIER2, null, null, ServiceLabel.NONE
                    ),
                    ServiceItem(
                        "passport_maker", R.drawable.ic_passport_maker,
                        R.string.home_all_tool_passport_maker,
                        R.string.home_all_tool_passport_maker, true,
                        ServiceTier.TIER2, null, null, ServiceLabel.NONE
                    ),
                    ServiceItem(
                        "restoration", R.drawable.ic_restoration,
                        R.string.home_subtitle_restore,
                        R.string.home_subtitle_restore, true,
                        ServiceTier.TIER2, null, null, ServiceLabel.NONE
                    ),
                    ServiceItem(
                        "editor", R.drawable.ic_editor_32,
                        R.string.home_subtitle_editor,
                        R.string.banner_editor_title, true,
                        ServiceTier.TIER2, null, null, ServiceLabel.NONE
                    ),
                    ServiceItem(
                        "remove_text", R.drawable.ic_remove_text,
                        R.string.auto_ai_tab_text,
                        R.string.auto_ai_tab_text, false,
                        ServiceTier.TIER2, null, null, ServiceLabel.NONE
                    ),
                    ServiceItem(
                        "remove_wire", R.drawable.ic_remove_line,
                        R.string.auto_ai_tab_wire, R.string.auto_ai_tab_wire,
                        false, ServiceTier.TIER2, null, null, ServiceLabel.NONE
                    ),
                )
            }

            else -> try {
                // Unlike the service list, an empty parsed result is returned as it is, and any
                // exception becomes an empty list, so plans have no built-in fallback.
                RemoteConfigManager.gson.fromJson<List<Any>>(
                    FirebaseRemoteConfig.getInstance().getString("PREMIUM_PLANS"),
                    PremiumPlanListType().type
                )
            } catch (e: Exception) {
                emptyList()
            }
        }
    }

    /**
     * Each instance is a stateless view of its index. premiumPlans, at 4, reaches loadConfig's
     * PREMIUM_PLANS branch, and subscriptionConfig, at 7, is the only companion instance that goes
     * through the else branch.
     */
    companion object {
        val servicesConfig: ConfigProvider = ConfigProvider(0)
        val norviTraEditorConfig: ConfigProvider = ConfigProvider(1)
        val norviTraHomeConfig: ConfigProvider = ConfigProvider(2)
        val norviTraPreviewConfig: ConfigProvider = ConfigProvider(3)
        val premiumPlans: ConfigProvider = ConfigProvider(4)
        val melvoVanEditorConfig: ConfigProvider = ConfigProvider(5)
        val melvoVanHomeConfig: ConfigProvider = ConfigProvider(6)
        val subscriptionConfig: ConfigProvider = ConfigProvider(7)
    }
}
