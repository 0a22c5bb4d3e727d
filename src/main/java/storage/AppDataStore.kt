package storage

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.fragment.dataStore

/**
 * Koin single #1, built from the application: the app's preferences DataStore (the one that holds
 * the premium flag, the saving counter and the super erase setting).
 */
class AppDataStore(application: Application) {
    @JvmField
    val context: Context = application

    val dataStore: DataStore<Preferences>
        get() = context.dataStore
}
