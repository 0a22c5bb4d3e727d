package com.facebook.appevents

import ixvelio.app.remove.R
import ixvelio.app.remove.data.ServiceConfig
import services.ServiceItem
import services.ServiceLabel
import services.ServiceTier

/**
 * R8 holder of the app's helper that turns a SERVICES_CONFIG_V2 entry into a home service item.
 */
abstract class o_2 {
    companion object {
        /**
         * The config gives the id, section, tag and icons; the tool's own icon and texts come from
         * the app. Section "tier_1"/"tier1" (any case) is the top row, anything else the grid; tag
         * "hot"/"new" is the badge.
         */
        @JvmStatic
        fun C(config: ServiceConfig): ServiceItem {
            val res = when (config.id) {
                "remove_object", "one_touch" -> Triple(R.drawable.ic_remove_object, R.string.home_subtitle_remove, R.string.banner_removal_title)
                "remove_background" -> Triple(R.drawable.ic_remove_bg, R.string.home_subtitle_remove_background, R.string.banner_remove_background_title)
                "enhance_image" -> Triple(R.drawable.ic_enhance_image, R.string.home_subtitle_enhance, R.string.banner_enhance_title)
                "anime" -> Triple(R.drawable.ic_ai_art, R.string.home_subtitle_anime, R.string.banner_anime_title)
                "restyle" -> Triple(R.drawable.ic_effect_tool, R.string.home_subtitle_restyle, R.string.banner_restyle_title)
                "sky_wizard" -> Triple(R.drawable.ic_sky, R.string.home_subtitle_sky_wizard, R.string.home_subtitle_sky_wizard)
                "passport_maker" -> Triple(R.drawable.ic_passport_maker, R.string.home_all_tool_passport_maker, R.string.home_all_tool_passport_maker)
                "restoration" -> Triple(R.drawable.ic_restoration, R.string.home_subtitle_restore, R.string.home_subtitle_restore)
                "remove_text" -> Triple(R.drawable.ic_remove_text, R.string.auto_ai_tab_text, R.string.auto_ai_tab_text)
                "remove_wire" -> Triple(R.drawable.ic_remove_line, R.string.auto_ai_tab_wire, R.string.auto_ai_tab_wire)
                else -> Triple(R.drawable.ic_editor_32, R.string.home_subtitle_editor, R.string.banner_editor_title)
            }
            val section = config.section.orEmpty().lowercase().replace("_", "")
            val label = when (config.tag.orEmpty().lowercase()) {
                "hot" -> ServiceLabel.HOT
                "new" -> ServiceLabel.NEW
                else -> ServiceLabel.NONE
            }
            return ServiceItem(
                config.id, res.first, res.second, res.third, config.showInSavedSuccessPopup == true,
                if (section == "tier1") ServiceTier.TIER1 else ServiceTier.TIER2,
                config.lottieIcon, config.svgIcon, label,
            )
        }
    }
}
