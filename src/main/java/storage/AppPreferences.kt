package storage

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import appcontext.AppContextHolder
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

/**
 * Koin single #2, built from the application and handed to ImageStorage, which saves media
 * through it: the context gives the content resolver and copy() writes a file's bytes out.
 */
class AppPreferences(application: Application) {
    @JvmField
    val context: Context = application

    companion object {
        /** The app's preferences file, which the Application reads its flags from. */
        @JvmStatic
        fun getPreferences(): SharedPreferences = AppContextHolder.preferences()

        /**
         * Copies the whole file into the stream. The stream is left open: the caller closes it.
         */
        @JvmStatic
        fun copy(output: OutputStream, file: File) {
            FileInputStream(file).use { input ->
                input.copyTo(output)
            }
        }
    }
}
