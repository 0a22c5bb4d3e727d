package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import flow.LabelText
import plan.PlanEntry

/**
 * Composable holder whose public constructors fix kind: the text constructor sets kind 0, the
 * PlanEntry constructor sets kind 1, and renderContent draws the matching content.
 */
class HomeContentLambda private constructor(
    private val kind: Int,
    private val modifier: Modifier,
    private val text: String?,
    private val entry: PlanEntry?,
    private val changed: Boolean
) {

    constructor(modifier: Modifier, text: String, changed: Boolean) :
        this(0, modifier, text, null, changed)

    constructor(changed: Boolean, entry: PlanEntry, modifier: Modifier) :
        this(1, modifier, null, entry, changed)

    @Composable
    fun renderContent() {
        when (kind) {
            // The casts rely on that pairing, because the private constructor is the only way to
            // set kind, so text is non-null for kind 0.
            0 -> LabelText(modifier, text as String, changed)
            else -> com.bumptech.glide.c_2.k(changed, entry as PlanEntry, modifier)
        }
    }
}
