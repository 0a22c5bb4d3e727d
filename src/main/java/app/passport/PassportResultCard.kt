package app.passport

import androidx.compose.foundation.layout.fillMaxWidth
import billing.PlanProduct
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda
import androidx.compose.material3.Surface
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ComposerImpl
import ixvelio.app.remove.R
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.PassportTemplate
import app.lambda.m2_2
import androidx.compose.ui.layout.MeasurePolicy
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.rowMeasurePolicy
import y.f1_2
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.internal.composableLambda
import coil.compose.AsyncImage

class PassportResultCard(
    val backgroundColor: Long,
    val isPro: Boolean,
    val planEntry: PlanProduct?,
    val template: PassportTemplate,
    val savedImages: List<SaveImageResult>,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(card: Any?, interaction: Any?, value: Any?): Any? {
        val changed = (value as Number).toInt()
        val composer = interaction as ComposerImpl
        // Compose passes a bitmask of changed-parameter flags; when only the skip-related bits
        // match and the composer allows skipping, the whole body is skipped and nothing is
        // re-emitted.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val fillWidth: Modifier = Modifier.fillMaxWidth()

            // Outer column
            composer.startReplaceableGroup(-483455358)
            val columnArrangement = Arrangement.Top
            val columnAlignment = Alignment.Start
            val columnPolicy: MeasurePolicy = columnMeasurePolicy(columnArrangement, columnAlignment)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Constructor
            val columnContent = materializerOf(fillWidth)
            // This check is computed once and reused for every layout node below, since all nodes
            // share the same applier.
            val hasValidApplier = composer.applier is Applier<*>
            if (!hasValidApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            // While inserting for the first time a new layout node is created from the factory; on
            // recomposition the existing node is reused instead.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the stored one,
            // which avoids redundant writes on every recomposition.
            if (composer.inserting || composer.compoundKeyHash != columnKeyHash) {
                q4.c_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            // The content of the outer column starts here; every group opened below must be closed
            // before this column's group ends, or the slot table becomes unbalanced.
            q4.c_2.v(0, columnContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)

            // Header card
            val paddingLarge = 16f
            // The header receives the plan data through a remembered lambda keyed by a fixed group
            // key, so the key must stay stable for the header state to survive recomposition.
            Surface(fillWidth, e0.h_2.b(paddingLarge, paddingLarge), backgroundColor,
                content = composableLambda(composer, -1764033309, true, m2_2(isPro, planEntry, template, 2)))

            // Row with the two feature columns
            val paddingSmall = 8f
            // The row uses 16 horizontal and 8 vertical padding, matching the header's 16 on both
            // axes only horizontally.
            val rowModifier = fillWidth.padding(horizontal = paddingLarge.dp, vertical = paddingSmall.dp)
            composer.startReplaceableGroup(693286680)
            val rowArrangement = Arrangement.Start
            val rowAlignment = Alignment.Top
            val rowPolicy: MeasurePolicy = rowMeasurePolicy(rowArrangement, rowAlignment)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val rowContent = materializerOf(rowModifier)
            if (!hasValidApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composer.inserting || composer.compoundKeyHash != rowKeyHash) {
                q4.c_2.t(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            q4.c_2.v(0, rowContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)

            // Both feature columns get the same weight modifier, so the row splits its width
            // evenly between them.
            val leftModifier = f1_2.a(fillWidth)
            composer.startReplaceableGroup(-483455358)
            val leftPolicy: MeasurePolicy = columnMeasurePolicy(columnArrangement, columnAlignment)
            composer.startReplaceableGroup(-1323940314)
            val leftKeyHash = composer.compoundKeyHash
            val leftLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val leftContent = materializerOf(leftModifier)
            if (!hasValidApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(leftPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(leftLocals, setLocals)
            if (composer.inserting || composer.compoundKeyHash != leftKeyHash) {
                q4.c_2.t(leftKeyHash, composer, leftKeyHash, setKeyHash)
            }
            q4.c_2.v(0, leftContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            com.bumptech.glide.c_2.r(stringResource(R.string.hd_photo), null, composer, 0, 2)
            // An 8-unit vertical spacer separates the two lines in each feature column.
            Spacer(modifier.height(paddingSmall.dp))
            com.bumptech.glide.c_2.r(stringResource(R.string._3_variants_bg), null, composer, 0, 2)
            // This closes the left column's node and group; it must mirror the open sequence above
            // exactly.
            q4.c_2.A(composer, false, true, false, false)

            val rightModifier = f1_2.a(fillWidth)
            composer.startReplaceableGroup(-483455358)
            val rightPolicy: MeasurePolicy = columnMeasurePolicy(columnArrangement, columnAlignment)
            composer.startReplaceableGroup(-1323940314)
            val rightKeyHash = composer.compoundKeyHash
            val rightLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val rightContent = materializerOf(rightModifier)
            if (!hasValidApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rightPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rightLocals, setLocals)
            if (composer.inserting || composer.compoundKeyHash != rightKeyHash) {
                q4.c_2.t(rightKeyHash, composer, rightKeyHash, setKeyHash)
            }
            q4.c_2.v(0, rightContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            com.bumptech.glide.c_2.r(stringResource(R.string.ready_to_print), null, composer, 0, 2)
            Spacer(modifier.height(paddingSmall.dp))
            com.bumptech.glide.c_2.r(stringResource(R.string.ready_to_submit), null, composer, 0, 2)
            q4.c_2.A(composer, false, true, false, false)
            // The first close ends the right column, and the second ends the row holding both
            // columns.
            q4.c_2.A(composer, false, true, false, false)

            // Divider
            HorizontalDivider(modifier.padding(horizontal = paddingLarge.dp, vertical = paddingSmall.dp).then(fillWidth).height(1.dp),
                color = Color.Black.copy(alpha = 0.04f))

            // Row with the saved images
            val imagesModifier = modifier.padding(horizontal = paddingLarge.dp, vertical = paddingSmall.dp).then(fillWidth)
            composer.startReplaceableGroup(693286680)
            val imagesPolicy: MeasurePolicy = rowMeasurePolicy(rowArrangement, rowAlignment)
            composer.startReplaceableGroup(-1323940314)
            val imagesKeyHash = composer.compoundKeyHash
            val imagesLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val imagesContent = materializerOf(imagesModifier)
            if (!hasValidApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(imagesPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(imagesLocals, setLocals)
            if (composer.inserting || composer.compoundKeyHash != imagesKeyHash) {
                q4.c_2.t(imagesKeyHash, composer, imagesKeyHash, setKeyHash)
            }
            q4.c_2.v(0, imagesContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            // The saved images are placed in their own group because the count of emitted items
            // varies with the list size.
            composer.startReplaceableGroup(-324845046)
            savedImages.forEachIndexed { index, savedImage ->
                AsyncImage(savedImage.savedUri, null, f1_2.a(Modifier.fillMaxWidth()))
                // A horizontal spacer goes only between images, so n images produce n - 1 gaps; an
                // empty list emits nothing.
                if (index != savedImages.size - 1) {
                    Spacer(modifier.width(paddingSmall.dp))
                }
            }
            q4.c_2.A(composer, false, false, true, false)
            // This closes the group opened for the image loop before the row itself is closed.
            composer.endReplaceableGroup()
            Spacer(modifier.height(paddingSmall.dp))
            // This final close ends the outer column, so it must remain the last structural call.
            q4.c_2.A(composer, false, true, false, false)
        }
        return Unit
    }
}
