/*
 * Collects shared helpers for the app. One group is column-major 3x3 math used to rescale a
 * viewport matrix, plus a 4x4 inverse. Another handles text: ellipsis offsets for
 * android.text.Layout, country names to flag emoji, and TextFieldValue to ExtractedText. Others
 * build analytics events, multipart file parts and image loads. The Compose part draws the home
 * services area: ServicesSection shows the top cards and the first row of the grid,
 * MoreServicesGrid shows the rest, and the bottom sheet lists every tier-2 service. Clicks are
 * routed through the navigator or sheet controller read from composition locals.
 */
package app.compose.util

import app.analytics.AnalyticsEvent
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Layout
import android.view.inputmethod.ExtractedText
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.Adaptation
import androidx.compose.ui.graphics.colorspace.ColorModel
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.Illuminant
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.WhitePoint
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.os.bundleOf
import coil.compose.AsyncImage
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Scale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import home.LocalServiceNavigator
import home.LocalServicesSheetController
import app.home.popup.HomeUiState as ServicesUiState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import services.ServiceItem as HomeService
import services.ServiceLabel as ServiceTag
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.AdjustmentSlider
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import java.io.File
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

// The library copies that R8 merged into this file and that do not compile against the served
// libraries left it; the libraries serve them themselves: three static caches (an instance holder,
// a cached vector icon, a dependencies holder), mutableIntStateOf, Compose's stringResource and
// composed-modifier materialization, the drag-and-drop bounds check, the anchored-drag helpers,
// ColorSpace.adapt to D50 and the lazy-list measured item.

fun adaptMatrix(
    viewportSize: FloatArray,
    oldCanvasSize: FloatArray,
    newCanvasSize: FloatArray
): FloatArray {

    // Both size vectors are overwritten in place with their viewport-transformed values, so
    // callers lose the original arrays. Example: with an identity viewport, old (100,200,1) and
    // new (200,100,1) stay as they are.
    transformPoint3InPlace(viewportSize, oldCanvasSize)
    transformPoint3InPlace(viewportSize, newCanvasSize)

    // The per-axis ratio is new over old in viewport space. In the example this gives 2, 0.5 and
    // 1. A zero component in the old size makes that axis infinite or NaN.
    val adjustScaleX = newCanvasSize[0] / oldCanvasSize[0]
    val adjustScaleY = newCanvasSize[1] / oldCanvasSize[1]
    val adjustScaleZ = newCanvasSize[2] / oldCanvasSize[2]

    val adjustMatrix = floatArrayOf(adjustScaleX, adjustScaleY, adjustScaleZ)

    // This computes inverse(viewport) · diag(scale) · viewport, because scaleMatrix3 scales rows,
    // which is left-multiplying by a diagonal. With the identity viewport from the example, the
    // result is just diag(2, 0.5, 1).
    return multiplyMatrix3(invert3x3(viewportSize), scaleMatrix3(adjustMatrix, viewportSize))
}

/**
 * The response code is stored as a string in the bundle. If the event's params are null, the
 * putAll is skipped and the event carries only its name.
 */
fun createPurchaseFailedEvent(responseCode: Int, productId: String): AnalyticsEvent =
    AnalyticsEvent("PREMIUM_PLAN_PURCHASED_FAILED").apply {
        params?.putAll(
            bundleOf(
                "product_id" to productId,
                "response_code" to responseCode.toString()
            )
        )
    }

/**
 * This event carries only the product id, which is added under the same null-safe params rule as
 * the failed event.
 */
fun createPurchasingEvent(productId: String): AnalyticsEvent =
    AnalyticsEvent("PREMIUM_PLAN_PURCHASING").apply {
        params?.putAll(
            bundleOf(
                "product_id" to productId,
            )
        )
    }

// Find out which countryCode match provided countryName
fun String.findCountryCodeByName(): String? {
    // Scans every ISO country code and returns the first whose US-English display name equals the
    // receiver exactly, case included. For example, "Germany" gives "DE" and "germany" gives null.
    Locale.getISOCountries().forEach { countryCode ->
        val locale = Locale("", countryCode)
        val displayName = locale.getDisplayCountry(Locale.US)
        if (displayName == this) {
            return countryCode
        }
    }
    return null
}

/**
 * Turns a two-letter code into a pair of Unicode regional indicator symbols. Any input that is not
 * exactly two characters long is returned unchanged.
 */
fun toFlagEmoji(countryCode: String): String {
    if (countryCode.length != 2) return countryCode
    val mCountryCode = countryCode.uppercase(Locale.ROOT)
    // Adding 127397 moves 'A' (65) to U+1F1E6 (127462), the first regional indicator symbol. For
    // "US", 'U' 85 becomes 127482 and 'S' 83 becomes 127480.
    val regionalIndicatorSymbolA = Character.codePointAt(mCountryCode, 0) + 127397
    val regionalIndicatorSymbolB = Character.codePointAt(mCountryCode, 1) + 127397

    // The letter check runs after the code points are computed, so a code like "1A" is returned as
    // given rather than turned into symbols.
    return if (Character.isLetter(mCountryCode[0]) && Character.isLetter(mCountryCode[1]))
        String(Character.toChars(regionalIndicatorSymbolA)) + String(
            Character.toChars(
                regionalIndicatorSymbolB
            )
        )
    else
        countryCode
}

fun String.countryNameToFlagEmoji(): String {
    val countryCode = findCountryCodeByName()
    // Returns an empty string when no country name matches, so callers never get null.
    return countryCode?.let { toFlagEmoji(it) }.orEmpty()
}

/**
 * Returns a horizontal shift for an ellipsized right-to-left line that overflows the layout's
 * right edge. Any other line gets 0.
 */
fun getEllipsisOffsetRight(layout: Layout, lineIndex: Int, paint: Paint): Float {
    if (layout.getEllipsisCount(lineIndex) > 0 &&
        layout.getParagraphDirection(lineIndex) == Layout.DIR_RIGHT_TO_LEFT &&
        layout.width < layout.getLineRight(lineIndex)
    ) {
        // The value "horizontal" is the x position where the ellipsis starts.
        // "endHorizontalOffset" is the span from there to the line's right end, plus the width of
        // the ellipsis glyph.
        val lineStart = layout.getLineStart(lineIndex)
        val horizontal =
            layout.getPrimaryHorizontal(lineStart + layout.getEllipsisStart(lineIndex))
        val endHorizontalOffset = layout.getLineRight(lineIndex) - horizontal + paint.measureText("\u2026")
        // This value is negative, because the line's right edge is past the layout width. Example:
        // width 100, lineRight 130, ellipsis start at 60, glyph 10. That gives endHorizontalOffset
        // 80 and rightOffset -30. Centered text returns -30 - 20/2 = -40; other alignments return
        // -30 - 20 = -50.
        val rightOffset = layout.width - layout.getLineRight(lineIndex)
        return when (layout.getParagraphAlignment(lineIndex)) {
            Layout.Alignment.ALIGN_CENTER -> {
                val lineCenter = layout.width - endHorizontalOffset
                rightOffset - (lineCenter / 2f)
            }

            else -> rightOffset - (layout.width - endHorizontalOffset)
        }
    }
    return 0f
}

/**
 * This is the left-to-right counterpart, used when the line starts left of 0. The result adds the
 * overflow (abs(lineLeft)) back onto the alignment-based offset.
 */
fun getEllipsisOffsetLeft(layout: Layout, lineIndex: Int, paint: Paint): Float {
    val lineLeft = layout.getLineLeft(lineIndex)
    if (layout.getEllipsisCount(lineIndex) > 0 && layout.getParagraphDirection(lineIndex) == Layout.DIR_LEFT_TO_RIGHT && lineLeft < 0f) {
        val lineStart = layout.getLineStart(lineIndex)
        val horizontal = layout.getPrimaryHorizontal(lineStart + layout.getEllipsisStart(lineIndex))
        // Example: lineLeft -20, ellipsis start at 70, glyph 10 and width 120 give
        // endHorizontalOffset 100. Default alignment then returns 20 + 20 = 40, and centered
        // alignment returns 10 + 20 = 30.
        val endHorizontalOffset = horizontal - lineLeft + paint.measureText("\u2026")
        val leftOffset = when (layout.getParagraphAlignment(lineIndex)) {
            Layout.Alignment.ALIGN_CENTER -> {
                val lineCenter = layout.width - endHorizontalOffset
                (lineCenter / 2f)
            }

            else -> layout.width - endHorizontalOffset
        }
        return leftOffset + Math.abs(lineLeft)
    }
    return 0f
}

/**
 * Matrices are nine-element column-major arrays, with element (row r, column c) at index c*3+r.
 * The result is a·b in a new array, so neither input is changed.
 */
fun multiplyMatrix3(a: FloatArray, b: FloatArray): FloatArray {
    val result = FloatArray(9)
    result[0] = a[0] * b[0] + a[3] * b[1] + a[6] * b[2]
    result[1] = a[1] * b[0] + a[4] * b[1] + a[7] * b[2]
    result[2] = a[2] * b[0] + a[5] * b[1] + a[8] * b[2]
    result[3] = a[0] * b[3] + a[3] * b[4] + a[6] * b[5]
    result[4] = a[1] * b[3] + a[4] * b[4] + a[7] * b[5]
    result[5] = a[2] * b[3] + a[5] * b[4] + a[8] * b[5]
    result[6] = a[0] * b[6] + a[3] * b[7] + a[6] * b[8]
    result[7] = a[1] * b[6] + a[4] * b[7] + a[7] * b[8]
    result[8] = a[2] * b[6] + a[5] * b[7] + a[8] * b[8]
    return result
}

/**
 * Multiplies every entry in row r by scale[r], which equals diag(scale)·matrix. The input matrix
 * is left unchanged.
 */
fun scaleMatrix3(scale: FloatArray, matrix: FloatArray): FloatArray {
    val result = FloatArray(9)
    result[0] = scale[0] * matrix[0]
    result[1] = scale[1] * matrix[1]
    result[2] = scale[2] * matrix[2]
    result[3] = scale[0] * matrix[3]
    result[4] = scale[1] * matrix[4]
    result[5] = scale[2] * matrix[5]
    result[6] = scale[0] * matrix[6]
    result[7] = scale[1] * matrix[7]
    result[8] = scale[2] * matrix[8]
    return result
}

// Helper function to transform a point by a given 3x3 matrix
fun transformPoint3InPlace(matrix: FloatArray, point: FloatArray) {
    // The coordinates are copied first because the point array is both input and output. Without
    // the copies, the new X would feed into Y and Z.
    val x = point[0]
    val y = point[1]
    val z = point[2]

    point[0] = matrix[0] * x + matrix[3] * y + matrix[6] * z // new X
    point[1] = matrix[1] * x + matrix[4] * y + matrix[7] * z // new Y
    point[2] = matrix[2] * x + matrix[5] * y + matrix[8] * z // new Z
}

/**
 * Each of these three functions returns one component of the same column-major product as
 * transformPoint3InPlace, without needing an array.
 */
fun transformPointX(matrix: FloatArray, x: Float, y: Float, z: Float): Float {
    return matrix[0] * x + matrix[3] * y + matrix[6] * z
}

fun transformPointY(matrix: FloatArray, x: Float, y: Float, z: Float): Float {
    return matrix[1] * x + matrix[4] * y + matrix[7] * z
}

fun transformPointZ(matrix: FloatArray, x: Float, y: Float, z: Float): Float {
    return matrix[2] * x + matrix[5] * y + matrix[8] * z
}

/**
 * Builds the inverse as the adjugate divided by the determinant, which is expanded along the first
 * row in column-major terms. The result is a new array the same size as the input.
 */
fun invert3x3(matrix: FloatArray): FloatArray {
    val inverse = FloatArray(matrix.size)
    val det = matrix[0] * (matrix[4] * matrix[8] - matrix[5] * matrix[7]) -
            matrix[3] * (matrix[1] * matrix[8] - matrix[2] * matrix[7]) +
            matrix[6] * (matrix[1] * matrix[5] - matrix[2] * matrix[4])

    inverse[0] = (matrix[4] * matrix[8] - matrix[5] * matrix[7]) / det
    inverse[1] = (matrix[2] * matrix[7] - matrix[1] * matrix[8]) / det
    inverse[2] = (matrix[1] * matrix[5] - matrix[2] * matrix[4]) / det

    inverse[3] = (matrix[5] * matrix[6] - matrix[3] * matrix[8]) / det
    inverse[4] = (matrix[0] * matrix[8] - matrix[2] * matrix[6]) / det
    inverse[5] = (matrix[2] * matrix[3] - matrix[0] * matrix[5]) / det

    inverse[6] = (matrix[3] * matrix[7] - matrix[4] * matrix[6]) / det
    inverse[7] = (matrix[1] * matrix[6] - matrix[0] * matrix[7]) / det
    inverse[8] = (matrix[0] * matrix[4] - matrix[1] * matrix[3]) / det

    return inverse
}

/**
 * Uses the 2x2 sub-determinant (b00–b11) expansion. Because inverting and transposing commute, it
 * gives the right inverse for both row-major and column-major 16-element arrays.
 */
fun invertMatrix4x4(input: FloatArray, output: FloatArray): Boolean {
    val a00 = input[0]
    val a01 = input[1]
    val a02 = input[2]
    val a03 = input[3]
    val a10 = input[4]
    val a11 = input[5]
    val a12 = input[6]
    val a13 = input[7]
    val a20 = input[8]
    val a21 = input[9]
    val a22 = input[10]
    val a23 = input[11]
    val a30 = input[12]
    val a31 = input[13]
    val a32 = input[14]
    val a33 = input[15]

    val b00 = a00 * a11 - a01 * a10
    val b01 = a00 * a12 - a02 * a10
    val b02 = a00 * a13 - a03 * a10
    val b03 = a01 * a12 - a02 * a11
    val b04 = a01 * a13 - a03 * a11
    val b05 = a02 * a13 - a03 * a12
    val b06 = a20 * a31 - a21 * a30
    val b07 = a20 * a32 - a22 * a30
    val b08 = a20 * a33 - a23 * a30
    val b09 = a21 * a32 - a22 * a31
    val b10 = a21 * a33 - a23 * a31
    val b11 = a22 * a33 - a23 * a32

    val determinant = b00 * b11 - b01 * b10 + b02 * b09 + b03 * b08 - b04 * b07 + b05 * b06

    // Only an exact zero determinant is rejected. In that case the method returns false and leaves
    // the output untouched, so callers must check the return value before reading it.
    if (determinant == 0f) {
        return false
    }

    val invDeterminant = 1.0f / determinant

    output[0] = (a11 * b11 - a12 * b10 + a13 * b09) * invDeterminant
    output[1] = (-a01 * b11 + a02 * b10 - a03 * b09) * invDeterminant
    output[2] = (a31 * b05 - a32 * b04 + a33 * b03) * invDeterminant
    output[3] = (-a21 * b05 + a22 * b04 - a23 * b03) * invDeterminant
    output[4] = (-a10 * b11 + a12 * b08 - a13 * b07) * invDeterminant
    output[5] = (a00 * b11 - a02 * b08 + a03 * b07) * invDeterminant
    output[6] = (-a30 * b05 + a32 * b02 - a33 * b01) * invDeterminant
    output[7] = (a20 * b05 - a22 * b02 + a23 * b01) * invDeterminant
    output[8] = (a10 * b10 - a11 * b08 + a13 * b06) * invDeterminant
    output[9] = (-a00 * b10 + a01 * b08 - a03 * b06) * invDeterminant
    output[10] = (a30 * b04 - a31 * b02 + a33 * b00) * invDeterminant
    output[11] = (-a20 * b04 + a21 * b02 - a23 * b00) * invDeterminant
    output[12] = (-a10 * b09 + a11 * b07 - a12 * b06) * invDeterminant
    output[13] = (a00 * b09 - a01 * b07 + a02 * b06) * invDeterminant
    output[14] = (-a30 * b03 + a31 * b01 - a32 * b00) * invDeterminant
    output[15] = (a20 * b03 - a21 * b01 + a22 * b00) * invDeterminant

    return true
}

/**
 * Two white points match when both chromaticity coordinates differ by less than 0.001. The same
 * instance is accepted at once, without comparing.
 */
fun isNearlyEqual(a: WhitePoint, b: WhitePoint): Boolean {
    if (a === b) return true
    return abs(a.x - b.x) < 0.001f && abs(a.y - b.y) < 0.001f
}

/**
 * The string resource is used when it resolves. Any exception during lookup is swallowed and the
 * hard-coded default is kept.
 */
fun getAssetEndpoint(application: IxveLioApplication): String {
    var endpoint = "https://assets-dev.example/"
    try {
        endpoint = application.getString(R.string.asset_endpoint)
    } catch (e: Exception) {
    }
    return endpoint
}

fun EditorTool.isCropTool() = this == EditorTool.CROP

/**
 * Stickers and text count as overlay tools, so switching between them counts as the same tool
 * group. Crop and the remaining tools only match themselves.
 */
fun EditorTool.isOverlayTool() = this in listOf(EditorTool.STICKERS, EditorTool.TEXT)

fun EditorTool.isSameToolGroup(otherTool: EditorTool) =
    this == otherTool || (isOverlayTool() && otherTool.isOverlayTool())

/**
 * Validates that the provided [minLines] and [maxLines] parameters are valid for a multiline text field.
 *
 * @param minLines The minimum number of lines. Must be greater than zero.
 * @param maxLines The maximum number of lines. Must be greater than zero.
 *
 * @throws IllegalArgumentException if either [minLines] or [maxLines] is less than or equal to zero.
 * @throws IllegalArgumentException if [minLines] is greater than [maxLines].
 */
fun validateLineRange(minLines: Int, maxLines: Int) {
    // The positivity check runs first, so a call like (0, -1) reports the zero message, not the
    // ordering one.
    require(minLines > 0 && maxLines > 0) { "both minLines $minLines and maxLines $maxLines must be greater than zero" }
    require(minLines <= maxLines) { "minLines $minLines must be less than or equal to maxLines $maxLines" }
}

/**
 * Suspends until the image loader calls one of the target callbacks. Success resumes with the
 * loaded drawable, and failure resumes with the error callback's drawable, which may be null. A
 * failed load therefore does not throw here.
 */
suspend fun loadImageUri(context: Context, imageUri: Uri): Drawable? =
    suspendCancellableCoroutine { continuation ->
        val request = ImageRequest.Builder(context)
            .data(imageUri)
            .target(
                onSuccess = { continuation.resume(it) },
                onError = { continuation.resume(it) },
            )
            .build()
        context.imageLoader.enqueue(request)
    }

/**
 * Compares exact runtime classes, so a subclass instance and its parent class are not the same.
 */
fun Any.isSameClass(other: Any): Boolean = this.javaClass == other.javaClass

/**
 * Takes a snapshot of the view's current transform values. The constructor receives them in the
 * order rotation, scale X, scale Y, translation X, translation Y, width, which differs from the
 * order they are read. Width is the unscaled laid-out width in pixels.
 */
fun ImageView.captureTransformInfo(): NorviTraLayerTransformInfo =
    run {
        // Capture current transform properties of the image
        val translationX = this.translationX
        val translationY = this.translationY
        val scaleX = this.scaleX
        val scaleY = this.scaleY
        val rotation = this.rotation
        val width = this.width
        NorviTraLayerTransformInfo(
            rotation,
            scaleX,
            scaleY,
            translationX,
            translationY,
            width
        )
    }

/**
 * Always reports the whole text, with a start offset of 0 and a partial range covering the full
 * length. The selection is copied as it is.
 */
fun TextFieldValue.toExtractedText(): ExtractedText {
    val text = ExtractedText()
    text.text = annotatedString.text
    text.startOffset = 0
    text.partialEndOffset = annotatedString.text.length
    // A partialStartOffset of -1 tells the input method that the full text was replaced rather
    // than one range.
    text.partialStartOffset = -1
    text.selectionStart = selection.start
    text.selectionEnd = selection.end
    // Text with no newline is flagged single-line, which includes empty text.
    text.flags = if (!annotatedString.text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
    return text
}

fun File.createFilePart(key : String): MultipartBody.Part {
    val fileName = name
    val mimeType = "image/*".toMediaTypeOrNull()

    // Use the RequestBody.create method to create a RequestBody from a file
    val requestBody = asRequestBody(mimeType)

    // Create and return the MultipartBody.Part for the file
    return MultipartBody.Part.createFormData(key, fileName, requestBody)
}

fun List<LayerAdjust>.toAdjustmentSliders(): List<AdjustmentSlider> {
    // The slider list returned here is changed in place and then returned.
    val sliders = com.bumptech.glide.c_2.F()
    for (slider in sliders) {
        // Matches each slider label against a LayerAdjust id and takes the first match. Sliders
        // with no match keep their current value, and extra adjustments are ignored.
        val adjust = firstOrNull { it.id == slider.label }
        if (adjust != null) {
            slider.setValue(adjust.value)
        }
    }
    return sliders
}

fun invokeComposableContent(composer: Composer, composable: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val content = composable as Function2<Composer, Int, Unit>
    content(composer, 1)
}

fun <T, V> setIfChanged(composer: Composer, value: V, block: T.(V) -> Unit) {
    // While inserting, the value is always applied. Otherwise it is applied only when it differs
    // from the remembered value, so recomposing with an equal value skips the block.
    if (composer.inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        composer.apply(value, block)
    }
}

/**
 * Delegates to composed, so the factory runs when the modifier is materialized in a composition,
 * not when this chain is built.
 */
fun Modifier.composedModifier(factory: @Composable Modifier.() -> Modifier): Modifier =
    composed(factory = factory)

/**
 * FILL uses the larger ratio so the source covers the target, and FIT uses the smaller so it fits
 * inside. Example: a 100x50 source into 200x200 gives ratios 2 and 4, so FILL returns 4 and FIT
 * returns 2.
 */
fun sizeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double {
    val widthRatio = dstWidth.toDouble() / srcWidth
    val heightRatio = dstHeight.toDouble() / srcHeight
    return when (scale) {
        Scale.FILL -> max(widthRatio, heightRatio)
        Scale.FIT -> min(widthRatio, heightRatio)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServicesBottomSheet(
    uiState: ServicesUiState,
    onDismissRequest: () -> Unit,
    onServiceClick: (HomeService) -> Unit,
) {
    val controller = LocalServicesSheetController.current
    // With skipPartiallyExpanded the sheet opens straight to full height. Zero window insets let
    // the content extend under the system bars.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White.copy(alpha = 0.99f),
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        (uiState.homeTier2Services as List<HomeService>).forEach { service ->
            ServiceGridItem(
                service = service,
                onClick = {
                    onServiceClick(it)
                    onDismissRequest()
                },
            )
        }
    }
    // Keyed on Unit, so onShown runs once each time the sheet enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        controller.onShown()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopServiceCard(
    service: HomeService,
    isWide: Boolean,
    onClick: (HomeService) -> Unit,
    modifier: Modifier = Modifier,
) {
    val color = Color.White
    Surface(
        onClick = { onClick(service) },
        modifier = modifier.height(112.dp),
        shape = RoundedCornerShape(20),
        color = color,
        shadowElevation = 1.dp,
        border = BorderStroke(1.dp, color.copy(alpha = 0.4f)),
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            ServiceIcon(
                service = service,
                modifier = Modifier.size(if (isWide) 48.dp else 32.dp),
            )
            // The title is held to one line so every card keeps the fixed 112dp height.
            Text(text = stringResource(service.titleRes), maxLines = 1)
        }
    }
}

@Composable
fun TryNowButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(30),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Black),
    ) {
        Text(text = "Try now")
    }
}

@Composable
fun ServiceGridItem(
    service: HomeService,
    onClick: (HomeService) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    // The tag badge is drawn in the same Box after the column, so it sits on top of the icon and
    // title at the top-end corner.
    Box(modifier = modifier.clickable { onClick(service) }) {
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ServiceIcon(service = service, modifier = Modifier.size(32.dp))
            // Setting minLines and maxLines to 2 gives every item the same text height. One-line
            // and two-line titles then line up across a row.
            Text(
                text = stringResource(service.titleRes),
                modifier = Modifier
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        if (service.label != ServiceTag.NONE) {
            // Only HOT gets the hot badge. Every other label except NONE shows the new badge.
            val tagRes = when (service.label) {
                ServiceTag.HOT -> R.drawable.hot_tag
                else -> R.drawable.new_tag
            }
            Image(
                painter = painterResource(tagRes),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(start = 6.dp, top = 8.dp),
            )
        }
    }
}

@Composable
fun TryNowDialog(onTryNowClick: () -> Unit, onDismissRequest: () -> Unit) {
    Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties()) {
        // The try-now callback runs before the dialog is dismissed.
        TryNowButton(
            onClick = {
                onTryNowClick()
                onDismissRequest()
            }
        )
    }
}

@Composable
fun ServicesSection(
    isExpanded: Boolean,
    onExpendCollapseClick: () -> Unit,
    uiState: ServicesUiState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // At most the first three top services are shown. Each card takes an equal weight of the
        // row between 12dp outer margins.
        val topServices = uiState.homeTier1Services as List<HomeService>
        val first = topServices.getOrNull(0)
        val second = topServices.getOrNull(1)
        val third = topServices.getOrNull(2)
        val navigator = LocalServiceNavigator.current
        Row {
            Spacer(modifier = Modifier.width(12.dp))
            if (first != null) {
                TopServiceCard(
                    service = first,
                    isWide = topServices.size == 2,
                    onClick = { navigator.onServiceClick(it.toolId) },
                    modifier = Modifier.fillMaxWidth().weight(1f),
                )
            }
            if (second != null) {
                Spacer(modifier = Modifier.width(8.dp))
                TopServiceCard(
                    service = second,
                    isWide = topServices.size == 2,
                    onClick = { navigator.onServiceClick(it.toolId) },
                    modifier = Modifier.fillMaxWidth().weight(1f),
                )
            }
            if (third != null) {
                Spacer(modifier = Modifier.width(8.dp))
                TopServiceCard(
                    service = third,
                    isWide = topServices.size == 2,
                    onClick = { navigator.onServiceClick(it.toolId) },
                    modifier = Modifier.fillMaxWidth().weight(1f),
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
        }
        Spacer(modifier = Modifier.height(12.dp))
        val configuration = LocalConfiguration.current
        // Recomputed only when the configuration changes. Integer division gives a quarter of the
        // width less 16dp, for example (360 - 16) / 4 = 86dp.
        val itemWidth = remember(configuration) { ((configuration.screenWidthDp - 16) / 4).dp }
        Row {
            val otherServices = uiState.homeTier2Services as List<HomeService>
            // The first three tier-2 services fill the row next to the expand item.
            // MoreServicesGrid drops these same three, so no service appears twice.
            for (service in otherServices.take(3)) {
                ServiceGridItem(
                    service = service,
                    onClick = { navigator.onServiceClick(it.toolId) },
                    modifier = Modifier.width(itemWidth),
                    contentPadding = PaddingValues(vertical = 16.dp),
                )
            }
            ExpandCollapseItem(
                isExpanded = isExpanded,
                remainingCount = otherServices.size - 3,
                onClick = onExpendCollapseClick,
                modifier = Modifier.width(itemWidth),
            )
        }
    }
}

@Composable
fun MoreServicesGrid(uiState: ServicesUiState, modifier: Modifier = Modifier) {
    val otherServices = uiState.homeTier2Services as List<HomeService>
    // Drops the first three services, which the section already shows. With fewer than three
    // other services the list is empty.
    val remainingServices = otherServices.drop(3)
    val configuration = LocalConfiguration.current
    val itemWidth = remember(configuration) { ((configuration.screenWidthDp - 16) / 4).dp }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
    ) {
        // Rows of four items each
        val rowCount = (remainingServices.size + 3) / 4
        for (rowIndex in 0 until rowCount) {
            Row {
                val start = max(0, rowIndex * 4)
                // The end index is clamped to the list size, so the last row can hold fewer than
                // four items.
                val end = min(start + 4, remainingServices.size)
                for (service in remainingServices.subList(start, end)) {
                    // The navigator is read per item. Every item gets the same navigator, whose
                    // onServiceClick receives the tapped service's tool id.
                    val navigator = LocalServiceNavigator.current
                    ServiceGridItem(
                        service = service,
                        onClick = { navigator.onServiceClick(it.toolId) },
                        modifier = Modifier.width(itemWidth),
                        contentPadding = PaddingValues(vertical = 16.dp),
                    )
                }
            }
        }
    }
}

@Composable
fun ExpandCollapseItem(
    isExpanded: Boolean,
    remainingCount: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The rotation starts at 0, so an item first composed already expanded animates up to 180 on
    // entry.
    val rotation = remember { Animatable(0f) }
    LaunchedEffect(isExpanded) {
        rotation.animateTo(if (isExpanded) 180f else 0f)
    }
    val interactionSource = remember { MutableInteractionSource() }
    // Passing null for indication turns off the press ripple. The interaction source is remembered
    // so it stays stable across recompositions.
    Box(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onClick() },
        )
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_collapse_expand_service),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .graphicsLayer { rotationZ = rotation.value },
            )
            // The expanded state uses a fixed "Collapse" label. The collapsed state formats the
            // resource string with the remaining count.
            val text = if (isExpanded) "Collapse" else stringResource(R.string.home_top_cell_subtitle_more, remainingCount)
            Text(
                text = text,
                modifier = Modifier
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

@Composable
fun ServiceIcon(service: HomeService, modifier: Modifier = Modifier) {
    // The icon source is chosen in priority order: a Lottie animation URL, then an SVG icon URL,
    // then the bundled drawable resource.
    val lottieUrl = service.animationUrl
    if (lottieUrl != null) {
        val composition by rememberLottieComposition(LottieCompositionSpec.Url(lottieUrl))
        // With Int.MAX_VALUE iterations the animation keeps looping. The progress is passed as a
        // lambda, so it is read during drawing.
        val progress by animateLottieCompositionAsState(composition, iterations = Int.MAX_VALUE)
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = modifier,
            contentScale = ContentScale.Crop,
        )
    } else if (service.svgIconUrl != null) {
        AsyncImage(
            model = service.svgIconUrl,
            contentDescription = null,
            modifier = modifier,
        )
    } else {
        Image(
            painter = painterResource(service.iconRes),
            contentDescription = null,
            modifier = modifier,
        )
    }
}
