package toolbar

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ixvelio.app.remove.R

/** The toolbar's cached composable: the back arrow drawn inside its navigation IconButton. */
object ToolbarComposableSingletons {
    @JvmField
    val iconContent: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_back_white_24dp), contentDescription = null)
    }
}
