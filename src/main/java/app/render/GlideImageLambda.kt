package app.render

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import y.VelvaVelInfoFragment
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function1
import app.compose.lambda.ColorFilter
import com.bumptech.glide.f_2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer

// Restart lambda: re-invokes the image composable with the captured arguments on recomposition.
class GlideImageLambda(
    val modifier: Modifier,
    val state: ImageState,
    val scope: PlaceholderLambda,
    val painter: VelvaVelInfoFragment,
    val enabled: Boolean,
    val visible: Boolean,
    val colorFilter: ColorFilter?,
    val clipped: Boolean,
    val contentScale: ContentScale,
    val alignment: Alignment,
    val onError: Function1,
    val width: Int,
    val height: Int,
    val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Arity 2 passed to Lambda matches the two parameters here, the Composer and an Int, as
     * BiCallback requires.
     */
    override fun invoke(
        changed: Composer,
        changed1: Int,
    ) {
        // Width has bit 0 forced on before updateChangedFlags, so 0 becomes 1 and 6 becomes 7.
        // Height goes through updateChangedFlags unchanged, and flags is passed exactly as
        // captured.
        f_2.g(
            modifier,
            state,
            scope,
            painter,
            enabled,
            visible,
            colorFilter,
            clipped,
            contentScale,
            alignment,
            onError,
            changed,
            updateChangedFlags(width or 1),
            updateChangedFlags(height),
            flags,
        )
    }
}
