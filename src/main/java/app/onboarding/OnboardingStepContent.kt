/*
 * Captures a full set of decoration arguments and replays them to Decorations.decoratedBox
 * whenever it is invoked with a Composer. This lets the box be handed around as a
 * Function2<Composer, Int, Unit>.
 */
package app.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.Decorations

class OnboardingStepContent(
    private val modifier: Modifier,
    private val firstStyle: h1.a0_2,
    private val secondStyle: h1.a0_2,
    private val color: Long,
    private val size1: Float,
    private val size2: Float,
    private val size3: Float,
    private val size4: Float,
    private val size5: Float,
    private val shape: h1.l_2,
    private val value: Int,
    private val repository: Int,
    private val changed1: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unusedChanged: Int) {
        // The Int passed to invoke is ignored. repository first gets its low bit set, so 6 becomes
        // 7. Both masks then go through the same call before being passed on.
        Decorations.decoratedBox(
            modifier, firstStyle, secondStyle, color, size1, size2, size3, size4, size5, shape, value, composer, p0.t_2.n(
                repository or 1
            ), p0.t_2.n(changed1), defaults
        )
    }
}
