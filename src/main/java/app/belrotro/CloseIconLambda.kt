/*
 * Draws the close drawable as a white 20dp icon with 4dp padding, kept as a composable lambda
 * value so it can be passed where a slot expects content.
 */
package app.belrotro

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R
import androidx.compose.ui.graphics.Color

/**
 * The null content description leaves this icon unannounced by accessibility services.
 */
internal val CloseIconLambda: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_close),
        null,
        Modifier.padding(4.dp).size(20.dp),
        Color.White
    )
}
