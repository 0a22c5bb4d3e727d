/*
 * Reads a State's current value when invoked and turns it into a result chosen by selector, by
 * casting, wrapping or filtering it. A value of the wrong type fails with ClassCastException only
 * when invoke runs.
 */
package app.ui

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda
import render.AnimeResultTab
import textselection.SelectionMagnifier

class SelectorThunk(
    val source: State<*>,
    val selector: Int,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? =
        when (selector) {
            0 -> DrawingLambda(source.value as (Any?) -> Unit)
            1 -> AnimeResultTab(source.value as (Any?) -> Unit)
            2 -> (source.value as () -> Any?).invoke() as LazyLayoutItemProvider
            3 -> computeFlag()
            4 -> source.value as Offset
            5 -> {
                SelectionMagnifier.animationSpec
                source.value as Offset
            }
            // Keeps only back-stack entries whose destination's navigator is named composable.
            6 -> (source.value as List<NavBackStackEntry>).filter { it.destination.navigatorName == "composable" }
            7 -> (source.value as Number).toFloat()
            else -> computeFlag()
        }

    /**
     * Selector 3 returns the stored Boolean. Any other selector treats the value as a number, so
     * 0.5 gives true and 0 or -1 gives false.
     */
    fun computeFlag(): Boolean =
        when (selector) {
            3 -> source.value as Boolean
            else -> (source.value as Number).toFloat() > 0.0f
        }
}
