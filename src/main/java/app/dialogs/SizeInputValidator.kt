/*
 * Accepts only non-empty, digits-only strings whose value lies in 100..4032 inclusive.
 */
package app.dialogs

import android.text.TextUtils

internal object SizeInputValidator : Function1<String, Boolean> {
    override fun invoke(value: String): Boolean {
        if (value.isEmpty() || !TextUtils.isDigitsOnly(value)) return false
        val intValue = value.toInt()
        return intValue in 100..4032
    }
}
