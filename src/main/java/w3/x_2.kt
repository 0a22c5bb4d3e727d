package w3

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8-merged FlowCollector behind [y_2]: forwards each upstream value to downstream, transformed
 * as the kind selects.
 * - 13: passes a Boolean only when it is true.
 * - 24: maps Preferences to the pro-user flag; true only when "PRO_USER" is stored as true.
 */
class x_2(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            13 -> if (value as Boolean) downstream.emit(value)
            24 -> downstream.emit((value as Preferences)[booleanPreferencesKey("PRO_USER")] == true)
            // No other kind is built; the value passes through unchanged.
            else -> downstream.emit(value)
        }
    }
}
