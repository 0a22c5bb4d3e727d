package image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

// A drawable resource drawn as it is (no tint), as NextButtonContent's arrow calls it.
@Composable
fun DrawableIcon(@DrawableRes id: Int, contentDescription: String?, modifier: Modifier = Modifier) {
    Image(painterResource(id), contentDescription, modifier)
}
