/*
 * Holds every argument of one NavigationDrawerBindings.lazyList call and replays that call when
 * invoked with a Composer, so the same lazy list can run again with its stored inputs. The
 * two-argument invoke passes the stored values through unchanged except for the changed masks.
 */
package app.ui

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import layouts.NavigationDrawerBindings

class BindingLambda(
    val modifier: Modifier,
    val lazyListState: PlanHolder,
    val contentPadding: PaddingValues,
    val reverseLayout: Boolean,
    val isVertical: Boolean,
    val flingBehavior: FlingBehavior,
    val userScrollEnabled: Boolean,
    val beyondBoundsItemCount: Int,
    val horizontalAlignment: Alignment.Horizontal?,
    val verticalArrangement: Arrangement.Vertical?,
    val verticalAlignment: Alignment.Vertical?,
    val horizontalArrangement: Arrangement.Horizontal?,
    val content: (Any?) -> Unit,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed argument is ignored. The lowest bit of the first stored mask is set
        // before both masks pass through updateChangedFlags, and defaultFlags is passed as stored.
        NavigationDrawerBindings.lazyList(
            modifier, lazyListState, contentPadding, reverseLayout, isVertical,
            flingBehavior, userScrollEnabled, beyondBoundsItemCount,
            horizontalAlignment, verticalArrangement, verticalAlignment, horizontalArrangement,
            content,
            composer, updateChangedFlags(changedFlags or 1), updateChangedFlags(changedFlags1), defaultFlags,
        )
    }
}
