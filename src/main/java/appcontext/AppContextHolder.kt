package appcontext

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * App-wide holder of the running Application. IxveLioApplication.onCreate hands itself over
 * through init(this) before anything else reads it; the getters below all give that one
 * instance, under the names the callers use.
 */
object AppContextHolder {
    private lateinit var application: Application

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun getApplication(): Application = application

    @JvmStatic
    fun get(): Application = getApplication()

    @JvmStatic
    fun getApp(): Application = getApplication()

    @JvmStatic
    fun application(): Application = getApplication()

    @JvmStatic
    fun getContext(): Application = getApplication()

    @JvmStatic
    fun context(): Application = getApplication()

    @JvmStatic
    fun getAppContext(): Application = getApplication()

    @JvmStatic
    fun appContext(): Application = getApplication()

    /**
     * The app's private "snap_edit" preferences file, the same one the IxveLioUtils *Pref helpers
     * read and write.
     */
    @JvmStatic
    fun preferences(): SharedPreferences =
        getApplication().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
}
