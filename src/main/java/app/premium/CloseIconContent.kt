/*
 * Draws one of several fixed icons, chosen by an integer kind, and exposes four shared instances
 * in the companion object. Calling an instance during composition renders the icon for its kind:
 * nothing, a white 20 dp close icon, an arrow-down icon in its own colors, or again the white
 * close icon.
 */
package app.premium

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

internal class CloseIconContent(private val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // Kind 0 emits no composable at all, so the Empty instance draws nothing.
            0 -> Unit
            1 -> Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier.padding(4.dp).size(20.dp),
                tint = Color.White,
            )
            // Color.Unspecified applies no tint, so the drawable keeps its own colors.
            2 -> Icon(
                painter = painterResource(R.drawable.premium_item_arrow_down),
                contentDescription = null,
                modifier = Modifier.padding(8.dp),
                tint = Color.Unspecified,
            )
            else -> Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier.padding(4.dp).size(20.dp),
                tint = Color.White,
            )
        }
    }

    companion object {
        @JvmField
        val Empty = CloseIconContent(0)
        @JvmField
        val Close = CloseIconContent(1)
        @JvmField
        val ArrowDown = CloseIconContent(2)
        /**
         * Kind 3 falls into the else branch and draws exactly what kind 1 draws, as does any other
         * unknown kind.
         */
        @JvmField
        val CloseSecondary = CloseIconContent(3)
    }
}
