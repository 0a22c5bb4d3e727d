package app.popup

import app.billing.RemoteConfigManager
import app.lanrevan.PremiumViewModel
import app.util.persistSavingCounter
import app.fragment.dataStore
import app.util.IxveLioUtils
import appcontext.AppContextHolder
import com.google.gson.Gson
import ixvelio.app.remove.data.SaveCounter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * What a watched rewarded ad earns on the daily-limit sheet: [service]'s count of today's saves goes
 * down by its daily limit (not below zero), so that many saves are free again.
 */
fun PremiumViewModel.saveRemainWatchAds(service: String) {
    val earned = RemoteConfigManager.getDailyLimitUsageConfig().getCounter(service) ?: return
    // Not in the sheet's own scope: the sheet closes at once, and the earned saves must still be kept.
    CoroutineScope(Dispatchers.IO).launch {
        // Today's counter as stored (this sheet's view model may not have read it yet).
        val stored = AppContextHolder.getContext().dataStore.data.first()[IxveLioUtils.savingCounterKey] as String?
        val c = runCatching { Gson().fromJson(stored, SaveCounter::class.java) }.getOrNull() ?: saveCounter ?: return@launch
        fun left(used: Int) = (used - earned).coerceAtLeast(0)
        persistSavingCounter(when (service) {
            "remove_object" -> c.copy(removeObject = left(c.removeObject))
            "enhance_image" -> c.copy(enhanceImage = left(c.enhanceImage))
            "restyle" -> c.copy(restyle = left(c.restyle))
            "anime" -> c.copy(anime = left(c.anime))
            "remove_background" -> c.copy(removeBackground = left(c.removeBackground))
            "sky_wizard" -> c.copy(skyWizard = left(c.skyWizard))
            "restoration" -> c.copy(restoration = left(c.restoration))
            "passport_maker" -> c.copy(norviTra = left(c.norviTra))
            "snap_bg" -> c.copy(melvoVan = left(c.melvoVan ?: 0))
            else -> c.copy(editor = left(c.editor))
        })
    }
}
