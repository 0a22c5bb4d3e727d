/*
 * Supplies the background generation styles. The remote config object under
 * KEY_BACKGROUND_GENERATION_STYLES is preferred, and the bundled raw JSON resource is parsed when
 * that object is missing or its style list is null or empty.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import app.billing.RemoteConfigManager
import app.ui.util.AppUtils
import appcontext.AppContextHolder
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationStyle
import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationStyleResponse

object BackgroundStylesSupplier {

    /**
     * This is a function value, so each call repeats the lookup; the view model caches the result
     * through lazy.
     */
    val STYLES: () -> List<BackgroundGenerationStyle> = styles@{
        val cached = RemoteConfigManager.getObject<BackgroundGenerationStyleResponse>("KEY_BACKGROUND_GENERATION_STYLES", BackgroundGenerationStyleResponse::class.java)
        if (cached != null && !cached.styles.isNullOrEmpty()) {
            return@styles cached.styles ?: emptyList()
        }

        val json = AppUtils.readRawText(AppContextHolder.get().resources,
            R.raw.background_generation_styles)

        // Yields an empty list when the bundled JSON has no styles.
        RemoteConfigManager.parseJson(BackgroundGenerationStyleResponse::class.java, json).styles ?: emptyList()
    }
}
