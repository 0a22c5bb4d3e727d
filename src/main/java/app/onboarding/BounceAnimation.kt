/*
 * Drives a float state through a two-stage bounce and then sets visible to true. When animation is
 * disabled or nothing is selected, it jumps straight to 50 and hides instead. Otherwise it waits
 * 400 ms, eases from 100 to 30 over 1000 ms, then from 30 to 50 over 300 ms.
 */
package app.onboarding

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun bounceAnimation(animateEnabled: Boolean, hasSelection: Boolean, target: MutableFloatState, visible: MutableState<Boolean>) {
    if (!animateEnabled || !hasSelection) {
        target.floatValue = 50f
        visible.value = false
        return
    }
    delay(400L)
    run {
        val duration = 1000
        val spec = tween<Float>(durationMillis = duration, delayMillis = 0, easing = androidx.compose.animation.core.FastOutSlowInEasing)
        // animate suspends until it finishes, so the second stage starts only after the first
        // ends.
        animate(100f, 30f, 0f, spec, SliderValueSetter(target, 0))
    }
    run {
        val duration = 300
        val spec = tween<Float>(durationMillis = duration, delayMillis = 0, easing = androidx.compose.animation.core.LinearOutSlowInEasing)
        animate(30f, 50f, 0f, spec, SliderValueSetter(target, 1))
    }
    visible.value = true
}
