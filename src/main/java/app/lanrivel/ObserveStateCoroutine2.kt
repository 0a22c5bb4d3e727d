package app.lanrivel

import androidx.datastore.preferences.core.edit
import app.fragment.PrefsKt
import appcontext.AppContextHolder
import app.util.IxveLioUtils

/**
 * Writes the unlock state as true in the preferences store; edit applies atomically and suspends
 * until written.
 */
internal suspend fun ObserveStateCoroutine2() {
    PrefsKt.getDataStore2(AppContextHolder.appContext()).edit { preferences ->
        IxveLioUtils.applyUnlockState(preferences, true)
    }
}
