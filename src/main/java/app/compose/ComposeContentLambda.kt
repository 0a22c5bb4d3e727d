/*
 * Draws one fixed Compose element chosen by idx: the gray close-circle drawable at size 32, a
 * faded search-country hint, a black search icon at size 24, the ID photos title, or an icon from
 * b_2.L(). renderContent switches on idx on every composition. The companion keeps shared
 * instances for indices 0 to 3.
 */
package app.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import image.ViewBindings
import ixvelio.app.remove.R

class ComposeContentLambda(
    val idx: Int
) {
    @Composable
    fun renderContent() {
        // Any idx outside 0 to 4, negatives included, falls through to else.
        when (idx) {
            0 -> ViewBindings.ResourceImage(
                R.drawable.ic_close_circle_gray_30dp,
                "",
                androidx.compose.foundation.layout.d_2.g(
                    Modifier,
                    32
                )
            )

            // Copying Color.Black with alpha 0.2f draws the hint at 20% opacity.
            1 -> androidx.compose.material.Text(
                text = stringResource(R.string.search_country),
                color = Color.Black.copy(
                    alpha = 0.2f
                )
            )

            2 -> androidx.compose.material3.Icon(
                Icons.Filled.Search,
                "",
                androidx.compose.foundation.layout.d_2.g(
                    Modifier,
                    24
                ),
                Color.Black
            )

            3 -> androidx.compose.material3.Text(
                text = stringResource(R.string.id_photos_title),
                style = androidx.compose.material3.MaterialTheme.typography.h
            )

            // Index 4 has no companion instance. It differs from else only by a null content
            // description and a tint.
            4 -> androidx.compose.material3.Icon(
                com.android.billingclient.api.b_2.L(),
                null,
                tint = Color.h
            )

            else -> androidx.compose.material3.Icon(
                com.android.billingclient.api.b_2.L(),
                ""
            )
        }
    }

    /**
     * Callers reuse these four objects instead of building new ones. Index 4 and any other value
     * need their own instance.
     */
    companion object {
        @JvmField val CloseIconContent = ComposeContentLambda(0)
        @JvmField val SearchHintContent = ComposeContentLambda(1)
        @JvmField val SearchIconContent = ComposeContentLambda(2)
        @JvmField val IdPhotosTitleContent = ComposeContentLambda(3)
    }
}
