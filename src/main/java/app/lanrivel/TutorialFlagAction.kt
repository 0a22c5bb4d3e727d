/*
 * Two preset function objects chosen by kind. MarkTutorialShown stores SHOWN_REMOVAL_TUTORIAL as
 * true and returns Unit. LowApiCheck returns a Boolean based on the SDK level.
 */
package app.lanrivel

import android.os.Build
import appcontext.AppContextHolder
import app.util.IxveLioUtils

class TutorialFlagAction private constructor(private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                IxveLioUtils.putBooleanPref(AppContextHolder.appContext(), "SHOWN_REMOVAL_TUTORIAL", true)
                Unit
            }
            // false on API 24 and 25
            else -> !listOf(25, 24).contains(Build.VERSION.SDK_INT)
        }
    }

    companion object {
        val MarkTutorialShown = TutorialFlagAction(0)
        val LowApiCheck = TutorialFlagAction(1)
    }
}
