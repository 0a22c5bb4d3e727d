/*
 * Single callback whose kind decides the argument type and how it writes the two MutableStates.
 * The argument is a picked string, a Coil image success or error, or a pointer change compared
 * against a stored Offset.
 */
package app.compose

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import coil.compose.AsyncImagePainter.State.Error as ImageErrorState
import coil.compose.AsyncImagePainter.State.Success as ImageSuccessState
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

class HomeStateUpdater(
    private val valueState: MutableState<Any?>,
    private val visibleState: MutableState<Boolean>,
    private val kind: Int
) : (Any?) -> Unit {

    override operator fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                // Passing a value of a different type than the kind expects throws
                // ClassCastException. A null string is allowed and only hides.
                it as String?
                if (it != null) valueState.value = it
                visibleState.value = false
            }

            1 -> {
                it as ImageSuccessState
                valueState.value = false
                visibleState.value = true
            }

            2 -> {
                it as ImageErrorState
                valueState.value = false
                visibleState.value = false
            }

            else -> {
                it as PointerInputChange
                // Squared horizontal distance between the stored offset and the pointer, against a threshold.
                val dragX = it.position.x
                val newValue = (valueState.value as Offset).x - dragX
                // Example: a stored x of 100 and a pointer x of 40 give 60 squared, which is 3600,
                // under 5000, so visibleState becomes true. At a pointer x of 20 the result is
                // 6400, so it becomes false.
                visibleState.value = ((valueState.value as Offset).x - dragX) * newValue < 5000.0f
                val bundle = Bundle()
                Firebase.analytics.logEvent("ONBOARD_WALKTHROUGH_CLICK_SLIDER", bundle)
            }
        }
    }
}
