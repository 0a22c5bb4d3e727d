/*
 * Gives every Context one shared Preferences DataStore named snap-edit-prefs, plus dp-to-pixel
 * conversion using the system display metrics.
 */
@file:JvmName("PrefsKt")

package app.fragment

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore("snap-edit-prefs")

fun dpToPx(dp: Float): Int {
	// toInt truncates, so 2.5dp at density 1.5 gives 3.75 and then 3 pixels.
	return TypedValue.applyDimension(
		TypedValue.COMPLEX_UNIT_DIP,
		dp,
		Resources.getSystem().displayMetrics
	).toInt()
}
