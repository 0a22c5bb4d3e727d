/*
 * Wraps several small property actions in one Function1 type, picked by an integer kind; the
 * companion holds shared instances for kinds 0, 1, 2, 3 and 5, and invoke routes every kind except
 * 4 into perform.
 */
package app.action

import properties.PropertyAccessors
import properties.PropertyKeys
import properties.PropertyReceiver
import properties.PropertyStore

// Shared function object whose behaviour is selected by [kind]; kind 4 acts as an always-true predicate.
class ActionFunction(@JvmField val kind: Int) : Function1<Any?, Any?> {

    open override fun invoke(p1: Any?): Any? {
        if (kind == 4) {
            p1 as ActionInput
            return true
        }
        // The argument must be a PropertyReceiver, or this cast throws ClassCastException before
        // perform runs.
        perform(p1 as PropertyReceiver)
        return Unit
    }

    fun perform(w: PropertyReceiver) {
        // Kinds 0 and 3 change nothing; any unlisted kind, such as 5 for FIFTH_ACTION, sets the
        // flag key to true.
        when (kind) {
            0 -> return
            1 -> PropertyAccessors.setIntValue(w, 0)
            // Kind 2 needs a receiver that is also a PropertyStore, or this cast fails.
            2 -> (w as PropertyStore).set(PropertyKeys.markerKey, Unit)
            3 -> return
            else -> {
                PropertyAccessors.delegatedProperties[5]
                PropertyKeys.flagKey.setValue(w, true)
            }
        }
    }

    companion object {
        @JvmField
        val NOOP: ActionFunction = ActionFunction(0)
        @JvmField
        val FIRST_ACTION: ActionFunction = ActionFunction(1)
        @JvmField
        val SECOND_ACTION: ActionFunction = ActionFunction(2)
        @JvmField
        val THIRD_ACTION: ActionFunction = ActionFunction(3)
        @JvmField
        val FIFTH_ACTION: ActionFunction = ActionFunction(5)
    }
}
