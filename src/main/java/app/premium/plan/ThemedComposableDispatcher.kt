/*
 * Stores one of three composable calls as a mode plus two untyped slots. Content later casts them
 * back and dispatches the call.
 */
package app.premium.plan

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.ResolvedTextDirection

/**
 * Each public constructor fixes the mode and the slot order. Modifier/click uses mode 0,
 * direction/anchor uses mode 1, and text/change uses mode 2. The order in Content's casts must
 * match these pairings.
 */
class ThemedComposableDispatcher private constructor(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
    private val enabled: Boolean,
) {
    constructor(modifier: Modifier, onClick: () -> Unit, enabled: Boolean) :
        this(0, modifier, onClick, enabled)

    constructor(text: String, enabled: Boolean, onChange: (String) -> Unit) :
        this(2, text, onChange, enabled)

    constructor(enabled: Boolean, direction: ResolvedTextDirection, anchor: HandleAnchor) :
        this(1, direction, anchor, enabled)

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        when (mode) {
            0 -> kotlin.jvm.internal.l_2.g(first as Modifier, second as () -> Unit, enabled)
            // Mode 2 has no branch of its own and reaches TextEntry through else.
            1 -> com.bumptech.glide.d_2.k(enabled, first as ResolvedTextDirection, second as HandleAnchor)
            else -> TextEntry(first as String, enabled, second as (String) -> Unit)
        }
    }
}
