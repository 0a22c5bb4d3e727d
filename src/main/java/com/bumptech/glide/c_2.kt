package com.bumptech.glide

import android.content.Context
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.net.Uri
import android.util.Base64
import android.util.Size
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.onboarding.RotationButtonContent
import hq.PremiumColors
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Center
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Image
import ixvelio.app.remove.melvovan.data.template.Position
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.AdjustmentSlider
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import kotlin.math.min
import kotlin.math.max
import plan.PlanEntry

/**
 * App helpers that R8 merged into this holder: base64 images, the soft keyboard, fit/fill sizes
 * and a view's centre, and the promoted plan card of the premium screen.
 */
abstract class c_2 {
    companion object {
        /** Decodes a base64 image the server sent (the mask or result image). */
        @JvmStatic
        fun A0(context: Context, base64: String): Bitmap = B0(base64)

        /** Decodes a base64 image to a bitmap. */
        @JvmStatic
        fun B0(base64: String): Bitmap {
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }

        /** Shows the soft keyboard for the (focused) view. */
        @JvmStatic
        fun x0(view: View) {
            val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        /** Hides the soft keyboard of the view's window. */
        @JvmStatic
        fun h0(view: View) {
            val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * "FILL": the size of the given width/height ratio that covers width x height, e.g. ratio
         * 4:3 in 100x100 gives 133x100.
         */
        @JvmStatic
        fun g0(ratio: Float, width: Int, height: Int): Size =
            if (ratio > width.toFloat() / height) {
                Size((height * ratio).toInt(), height)
            } else {
                Size(width, (width / ratio).toInt())
            }

        /**
         * "FIT": the largest size of the given width/height ratio inside width x height, e.g.
         * ratio 4:3 in 100x100 gives 100x75.
         */
        @JvmStatic
        fun f0(ratio: Float, width: Int, height: Int): Size =
            if (ratio > width.toFloat() / height) {
                Size(width, (width / ratio).toInt())
            } else {
                Size((height * ratio).toInt(), height)
            }

        /** The view's centre in its parent, translation included. */
        @JvmStatic
        fun b0(view: View): PointF = PointF(view.x + view.width / 2f, view.y + view.height / 2f)

        /**
         * The layer editor's adjust sliders, each on a fresh neutral filter: -100..100 around 0
         * (mask 112), the vignette 0..100 from 0 (mask 96).
         */
        @JvmStatic
        fun F(): List<AdjustmentSlider> = listOf(
            AdjustmentSlider("Brightness", GPUImageBrightnessFilter(), R.drawable.ic_adjustment_brightness_32, R.string.editor_tool_adjustment_brightness, 0f, 0f, 112),
            AdjustmentSlider("Contrast", GPUImageContrastFilter(1f), R.drawable.ic_adjustment_contrast_32, R.string.editor_tool_adjustment_contrast, 0f, 0f, 112),
            AdjustmentSlider("Warmth", GPUImageWhiteBalanceFilter(), R.drawable.ic_adjustment_warmth_32, R.string.editor_tool_adjustment_warmth, 0f, 0f, 112),
            AdjustmentSlider("Saturation", GPUImageSaturationFilter(), R.drawable.ic_adjustment_saturation_32, R.string.editor_tool_adjustment_saturation, 0f, 0f, 112),
            AdjustmentSlider(
                "Vignette",
                GPUImageVignetteFilter(PointF(0.5f, 0.5f), floatArrayOf(0f, 0f, 0f), 1f, 1f),
                R.drawable.ic_adjustment_vignette_32,
                R.string.editor_tool_adjustment_vignette,
                0f,
                0f,
                96,
            ),
            AdjustmentSlider("Sharpness", GPUImageSharpenFilter(), R.drawable.ic_adjustment_clarity_32, R.string.editor_tool_adjustment_clarity, 0f, 0f, 112),
        )

        /**
         * The cut-out object as a template concept: the original photo is fitted into the aspect
         * and the object keeps its size and place in it (its own place when aspect is the photo).
         */
        @JvmStatic
        fun C0(data: RemovedImageData, aspect: AspectRatio): Concept {
            val origin = data.originBox
            val box = data.objectBox
            val fit = min(aspect.width.toFloat() / origin.width(), aspect.height.toFloat() / origin.height())
            val center = Center(
                0.5f + (box.exactCenterX() - origin.exactCenterX()) * fit / aspect.width,
                0.5f + (box.exactCenterY() - origin.exactCenterY()) * fit / aspect.height,
            )
            val image = Image(data.objecturi.toString(), data.originUri.toString(), box.width() * fit, box.height() * fit)
            return Concept(null, image, null, data.label, true, Position(0f, center, 1f, null, null), null, null, null, false, false, null)
        }

        /** The image layer of an image concept on the aspect, or null when it has no image path. */
        @JvmStatic
        fun I(concept: Concept, aspect: AspectRatio, layerId: Int): EditorMenuImageItem? {
            val image = concept.image ?: return null
            val path = image.path ?: return null
            val position = concept.position
            return EditorMenuImageItem(
                uri = Uri.parse(path),
                title = concept.name.orEmpty(),
                layerId = layerId,
                transformInfo = LayerTransformInfo(
                    position.rotation360,
                    if (position.isFlipHorizontal == true) -position.scale else position.scale,
                    if (position.isFlipVertical == true) -position.scale else position.scale,
                    position.center.x,
                    position.center.y,
                    image.width.toInt(),
                    aspect.width,
                    image.height.toInt(),
                ),
                isLocked = concept.isLocked == true,
                isShow = concept.isHidden != true,
                isReplaceable = concept.isReplaceable == true,
            )
        }

        /**
         * A new image layer of a graphic of the insert menu: a square half the aspect's shorter
         * side, centred.
         */
        @JvmStatic
        fun G(shape: ImageGraphicShape, aspect: AspectRatio, layerId: Int): EditorMenuImageItem {
            val side = min(aspect.width, aspect.height) / 2
            return EditorMenuImageItem(
                uri = Uri.parse(shape.imageUrl.orEmpty()),
                title = shape.title.orEmpty(),
                layerId = layerId,
                transformInfo = LayerTransformInfo(imageWidth = side, aspectWidth = aspect.width, imageHeight = side),
                isGraphic = true,
            )
        }

        /**
         * A new image layer of an Unsplash photo (its regular size), fitted into the aspect and
         * centred; null when the photo has no regular url.
         */
        @JvmStatic
        fun H(photo: StockPhotoItem, aspect: AspectRatio, layerId: Int): EditorMenuImageItem? {
            val url = photo.urls?.regular ?: return null
            val size = f0(photo.width.toFloat() / photo.height, aspect.width, aspect.height)
            return EditorMenuImageItem(
                uri = Uri.parse(url),
                title = photo.description.orEmpty(),
                layerId = layerId,
                transformInfo = LayerTransformInfo(imageWidth = size.width, aspectWidth = aspect.width, imageHeight = size.height),
            )
        }

        /**
         * A text layer of [textItem] on the aspect (the add-text dialog's result), centred: its
         * text drawn as for a 1080-pixel-wide canvas, at most nine tenths of the aspect's width.
         */
        @JvmStatic
        fun J(context: Context, textItem: TextItem, aspect: AspectRatio, layerId: Int): EditorMenuTextItem {
            val bitmap = app.melvovan.layer.HomeNavigator.renderText(textItem, context, 0)
            val width = min(bitmap.width * aspect.width / 1080f, aspect.width * 0.9f)
            return EditorMenuTextItem(
                layerId = layerId,
                textItem = textItem,
                transformInfo = LayerTransformInfo(
                    imageWidth = max(1, width.toInt()),
                    aspectWidth = aspect.width,
                    imageHeight = max(1, (width * bitmap.height / bitmap.width).toInt()),
                ),
            )
        }

        /** The premium screen's promoted plan: its price and period, and until when the deal runs. */
        @Composable
        @JvmStatic
        fun j(expiryDate: String, plan: PlanEntry) {
            planCard(plan, PremiumColors.Outline, Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                if (expiryDate.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.popup_limited_deal_to_expiration_date, expiryDate),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }

        /** A plan of the plan list: its price and name, outlined in the accent colour when selected. */
        @Composable
        @JvmStatic
        fun k(selected: Boolean, plan: PlanEntry, modifier: Modifier = Modifier) {
            planCard(plan, if (selected) PremiumColors.Accent else PremiumColors.Outline, modifier) {}
        }

        /** The card that j and k share: the plan's price and period, then [extra], in a border. */
        @Composable
        private fun planCard(plan: PlanEntry, borderColor: Color, modifier: Modifier, extra: @Composable () -> Unit) {
            Surface(
                modifier = modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                border = BorderStroke(2.dp, borderColor),
            ) {
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(
                        text = plan.formattedPrice(),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = plan.billingPeriodLabel(),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    extra()
                }
            }
        }

        /**
         * The onboarding's full-width button: the label with an arrow, or with a turning spinner
         * once it was clicked when disableAfterClick is set (the button then takes no more clicks).
         */
        @Composable
        @JvmStatic
        fun p(
            text: String,
            onClick: () -> Unit,
            disableAfterClick: Boolean,
            modifier: Modifier,
            containerColor: Color,
            contentColor: Color,
        ) {
            var clicked by remember { mutableStateOf(false) }
            Surface(
                onClick = {
                    if (disableAfterClick) {
                        clicked = true
                    }
                    onClick()
                },
                modifier = modifier.fillMaxWidth(),
                enabled = !clicked,
                shape = RoundedCornerShape(12.dp),
                color = containerColor,
                contentColor = contentColor,
            ) {
                RotationButtonContent(text, contentColor, clicked)
            }
        }

        /** The navigation button of the top bar (back). */
        @Composable
        @JvmStatic
        fun q(onClick: () -> Unit, modifier: Modifier = Modifier) {
            IconButton(onClick = onClick, modifier = modifier) {
                Icon(painterResource(R.drawable.ic_back_white_24dp), contentDescription = null)
            }
        }

        /** One line of a passport save option's feature list ("HD photo", "Ready to print"...). */
        @Composable
        @JvmStatic
        fun r(text: String, modifier: Modifier = Modifier) {
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                Spacer(Modifier.size(4.dp).background(Color.Black.copy(alpha = 0.4f), CircleShape))
                Spacer(Modifier.width(8.dp))
                Text(
                    text = text,
                    color = Color.Black.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }

        /**
         * A passport template as a list row: the country flag (when showNationFlag), the document
         * type and its size; a click runs onClick.
         */
        @Composable
        @JvmStatic
        fun s(template: PassportTemplate, showNationFlag: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
            Row(
                modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (showNationFlag) {
                    Text(
                        text = template.nationFlag,
                        modifier = Modifier.padding(end = 12.dp),
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
                Column(Modifier.weight(1f)) {
                    Text(
                        text = template.documentType,
                        color = Color.Black,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = template.sizeText,
                        color = Color.Black.copy(alpha = 0.4f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }

        /**
         * The passport save options (SaveOptionsSheet's content): the template's row, then one
         * choice per save option (the option enum's entries, free first, then Pro with the plan's
         * price); the selected one is outlined and a click selects it. demos are the saved images
         * the sheet was opened with (not drawn here).
         */
        @Composable
        @JvmStatic
        fun <T : Enum<T>> t(
            template: PassportTemplate?,
            selectedOption: T,
            billingPlan: plan.PlanEntry?,
            onSelect: (T) -> Unit,
            modifier: Modifier?,
            demos: List<ixvelio.app.remove.data.SaveImageResult>,
        ) {
            Column(modifier = (modifier ?: Modifier).fillMaxWidth().padding(vertical = 8.dp)) {
                if (template != null) s(template, true, {})
                selectedOption.declaringJavaClass.enumConstants.forEach { option ->
                    val selected = option == selectedOption
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 6.dp)
                            .background(if (selected) Color(0x1A2962FF) else Color.Transparent, RoundedCornerShape(12.dp))
                            .clickable { onSelect(option) }
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(if (option.ordinal == 0) R.string.free_save else R.string.premium_plan_label_pro),
                            modifier = Modifier.weight(1f),
                            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                            color = Color.Black,
                        )
                        if (option.ordinal > 0 && billingPlan != null) {
                            Text(text = billingPlan.formattedPrice(), color = Color.Black)
                        }
                    }
                }
            }
        }
    }
}
