package rating

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.util.IxveLioUtils
import appcontext.AppContextHolder

/**
 * The rate-the-app prompt that home may show on back press. Rating records "submitted_rating"
 * (so it is not asked again), reports through [onAnalytics] and then runs [onRated]; "Later" runs
 * [onRated] only.
 */
class RatingDialog : DialogFragment() {
    var onAnalytics: (() -> Unit)? = null
    var onRated: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("Rate the app")
            .setPositiveButton("Rate") { _, _ ->
                IxveLioUtils.putBooleanPref(AppContextHolder.getAppContext(), "submitted_rating", true)
                onAnalytics?.invoke()
                onRated?.invoke()
            }
            .setNegativeButton("Later") { _, _ -> onRated?.invoke() }
            .create()
}
