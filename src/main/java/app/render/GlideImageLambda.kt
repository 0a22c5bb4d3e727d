/*
 * Holds a fixed set of image arguments captured at construction and, when invoked with a Composer,
 * forwards them to f_2.g in constructor order, followed by that Composer and three integer flag
 * words.
 */
package app.render

import b1.Modifier
import y.Alignment
import y.ContentScale
import y.VelvaVelInfoFragment
import uk.BiCallback
import uk.DrawingCallback
import app.compose.lambda.ColorFilter
import com.bumptech.glide.f_2
import kotlin.jvm.internal.Lambda
import p0.ComposeUtils
import p0.Composer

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
    val onError: DrawingCallback,
    val width: Int,
    val height: Int,
    val flags: Int,
) : Lambda<Unit>(2), BiCallback<Composer, Int, Unit> {
    /**
     * The two parameters match the arity given to Lambda<Unit>(2). Only the Composer is passed on,
     * and every other argument comes from the captured fields.
     */
    override fun invoke(
        changed: Composer,
        changed1: Int,
    ) {
        // width gets bit 0 set before ComposeUtils.updateChangedFlags, so 6 becomes 7 and 7 stays
        // 7. height goes through updateChangedFlags unchanged, and flags is passed as is.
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
            ComposeUtils.updateChangedFlags(width or 1),
            ComposeUtils.updateChangedFlags(height),
            flags,
        )
    }
}
