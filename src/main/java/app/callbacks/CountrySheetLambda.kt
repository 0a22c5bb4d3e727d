/*
 * Bundles several unrelated Compose content lambdas behind one three-argument function object.
 * caseIndex chooses which body runs, and the four captured fields mean something different in each
 * case. invoke receives a receiver or argument, a Composer and changed flags. It handles the lazy
 * layout host, the text cursor modifier, the tooltip box and the padded page box itself, and hands
 * the other cases to animatedVisibilityContent or columnScopeContent. Every body opens composer
 * groups and layout nodes and closes them in reverse order before returning; the early skip paths
 * return before opening any.
 */
package app.callbacks

import actions.ActionLambda
import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemReusePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetcher
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.CursorBlinkBlock
import androidx.compose.foundation.text.CursorDrawLambda
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.foundation.text.ToggleStateLambda
import androidx.compose.material3.FadeAnimationBlock
import androidx.compose.material3.IconButton
import androidx.compose.material3.ScaleAnimationBlock
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipController
import androidx.compose.material3.TooltipLambda
import androidx.compose.material3.TooltipSemanticsLambda
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.requireCaptured
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.ContextLambda
import clicks.ClickLambda
import com.android.billingclient.api.TemplateList
import com.facebook.appevents.PassportSheet
import common.SubmitButton
import common.countryFlagEmoji
import dialogs.CallbackLambda
import dialogs.DialogSingletons
import effects.DisposableEffectLambda
import kotlin.jvm.internal.Lambda
import measure.MeasurePolicyLambda
import outlines.ComposeOutlines
import pages.PageContent
import palette.AppColors
import passportui.PassportUiState
import passportui.PassportViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import support.SheetActionLambda
import support.SheetController
import support.StateValueLambda
import theme.LocalAppTypography

/**
 * Each instance is fixed to one caseIndex at construction. The casts in a case throw
 * ClassCastException if the captured values do not match that case's types. caseIndex 0 and any
 * value outside 0 to 6 go to animatedVisibilityContent, 5 and 6 go to columnScopeContent, and 1 to
 * 4 are handled inline in invoke.
 */
@Suppress("UNCHECKED_CAST")
class CountrySheetLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * With caseIndex 0 it wires one animated child into its parent transition scope. With any
     * other value it ignores scope and changed and shows the passport menu sheet.
     */
    fun animatedVisibilityContent(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Sentinel the composer returns from rememberedValue when nothing has been stored yet in
        // the current slot; every remember block below compares against it.
        val empty = Composer.Empty
        when (caseIndex) {
            0 -> {
                // When the caller has not already said whether scope changed (low bits clear), the
                // composer is asked, adding 4 for changed or 2 for same. Example: changed 16 with
                // scope unchanged gives 18, and 18 and 0x5b is 18, so a skipping composer may
                // skip. If scope changed the value is 20, masked to 16, and the body runs.
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2) else changed) and 0x5b) == 18) {
                    val impl = composer as ComposerImpl
                    // Skips only when the composer is actually skipping; a forced recomposition
                    // still runs the body even when the flags say nothing changed.
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // For this case first is the parent transition scope, second is this child's key,
                // third is the list of visible states and fourth is the child content.
                val visibleStates = third as SnapshotStateList<*>
                val rootScope = first as AnimatedContentTransitionScopeImpl<*>
                // Keyed on scope, so the effect is set up once per visibility scope and disposed
                // when that scope leaves composition; it receives the visible list, the child key
                // and the root scope.
                DisposableEffect(scope, DisposableEffectLambda(visibleStates, second, rootScope, 1), composer)
                val targetSizeMap = rootScope.targetSizeMap as MutableMap<Any?, Any?>
                // Stores this child's target size under its key in the parent's map on every
                // composition; a repeated key overwrites the earlier entry.
                targetSizeMap.put(second, (scope as AnimatedVisibilityScopeImpl).targetSize)
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-492369756)
                // The content scope is created on first composition only and then reused, so the
                // content lambda sees the same scope object on each recomposition.
                var contentScope = impl.rememberedValue()
                if (contentScope === empty) {
                    contentScope = AnimatedContentScopeImpl()
                    impl.updateRememberedValue(contentScope)
                }
                // The remember group is closed before the content runs. The content then gets the
                // remembered scope, the child key, the composer and changed flags of 0, so no
                // stability information is passed to it.
                impl.endReplaceableGroup()
                (fourth as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(contentScope as AnimatedContentScopeImpl, second, impl, 0)
                return
            }
            else -> {
                val impl = composer as ComposerImpl
                // Opens two groups and reads the remembered slot in one call. The result is
                // compared with the empty sentinel below, and the two endReplaceableGroup calls
                // that follow must match the groups it opened.
                var canceller = ComposeOutlines.startGroupsAndRemember(impl, 773894976, -492369756)
                if (canceller === empty) {
                    // Created only on first composition. The canceller holder is what gets
                    // remembered, so the composer can cancel the scope when this remembered value
                    // is forgotten.
                    val compositionScope = createCompositionCoroutineScope(impl)
                    val holder = CompositionScopedCoroutineScopeCanceller(compositionScope)
                    impl.updateRememberedValue(holder)
                    canceller = holder
                }
                impl.endReplaceableGroup()
                // The same coroutine scope comes back on every recomposition, so work launched
                // from the sheet actions outlives recompositions but not removal of this content.
                val coroutineScope = (canceller as CompositionScopedCoroutineScopeCanceller).coroutineScope
                impl.endReplaceableGroup()
                // first is a State of PassportUiState and only its menuState is passed on; reading
                // .value here makes a change to that State recompose this content. second, third
                // and fourth are the view model, the sheet controller and the context.
                PassportSheet(
                    ((first as State<*>).value as PassportUiState).menuState,
                    SheetActionLambda(second as PassportViewModel, coroutineScope, third as SheetController),
                    ContextLambda(fourth as Context, 5), null, impl, 0, 8
                )
                return
            }
        }
    }

    /**
     * Called from invoke for caseIndex 5 and 6. 5 builds the country picker sheet, and 6 falls to
     * the else branch and builds the document template section.
     */
    fun columnScopeContent(scope: ColumnScope, composer: Composer, changed: Int) {
        val empty = Composer.Empty
        when (caseIndex) {
            5 -> {
                // Skips when the flags masked with 0x51 equal 16 and the composer is skipping.
                // Example: changed 16 gives 16 and may skip; changed 17 gives 17 and the body
                // runs.
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // fillWidth is reused for the outer box, the inner column, the country row and the
                // submit button.
                val fillWidth: Modifier = Modifier.fillMaxWidth()
                val boxModifier = fillWidth.navigationBarsPadding()
                // For this case first is the submit callback, second is the country the sheet
                // opened with, third is the selected country state and fourth is the menu open
                // state.
                val onSubmit = first as Function1<*, *>
                val initialCountry = second as String
                val country: State<*> = third as MutableState<*>
                val menuState = fourth as MutableState<*>
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(733328855)
                // The outer box stacks the column and the close button. The close button is added
                // last and aligned to the top end.
                val boxPolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val boxHash = impl.compoundKeyHash
                val boxLocals = impl.currentCompositionLocalMap
                val constructor = ComposeUiNode.Constructor
                val boxMaterializer = modifierMaterializerOf(boxModifier)
                // Checked once and reused for every node below; invalidApplier throws when the
                // composer is not driving a UI-node applier.
                val hasApplier = impl.applier is Applier<*>
                if (!hasApplier) {
                    invalidApplier()
                }
                // Each layout node follows the same steps. It starts a reusable node, then creates
                // it on first insertion or reuses the existing one, then pushes the measure policy
                // and composition locals into it.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(impl).set(boxPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(impl).set(boxLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when the stored hash differs, so an
                // unchanged node is not updated on recomposition.
                if (impl.inserting || impl.rememberedValue() != boxHash) {
                    ComposeOutlines.updateCompositeKeyHash(boxHash, impl, boxHash, setKeyHash)
                }
                // Applies the box modifier to the node and opens its content group. The endGroups
                // call after the close button must balance this.
                ComposeOutlines.materializeAndStartGroup(impl, boxMaterializer, impl, 0, 2058660585)
                val boxScope = BoxScopeInstance
                val sidePadding = 16.dp
                // Padding comes before the full-width modifier, so the column is the box width
                // minus 16 dp on each side.
                val columnModifier = Modifier.padding(horizontal = sidePadding).then(fillWidth)
                val centerHorizontally = Alignment.CenterHorizontally
                impl.startReplaceableGroup(-483455358)
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, centerHorizontally, impl)
                impl.startReplaceableGroup(-1323940314)
                val columnHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap
                val columnMaterializer = modifierMaterializerOf(columnModifier)
                if (!hasApplier) {
                    invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(columnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(columnLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != columnHash) {
                    ComposeOutlines.updateCompositeKeyHash(columnHash, impl, columnHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(impl, columnMaterializer, impl, 0, 2058660585)
                // 8 dp separates the top edge, title and description, and is also the vertical
                // padding of the country text and the close button's end padding.
                val smallSpacing = 8.dp
                Spacer(Modifier.height(smallSpacing), impl)
                // Kotlin's uppercase() is locale-invariant, so the title's casing does not depend
                // on the device locale.
                val title = stringResource(R.string.choose_country, impl).uppercase()
                val typographyLocal = LocalAppTypography
                // Typography is read from the app composition local through the composer, so a
                // change to that local recomposes this text.
                val titleStyle = impl.consume(typographyLocal).headlineSmall
                Text(title, null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, impl,
                    196608, 0, 65502)
                Spacer(Modifier.height(smallSpacing), impl)
                val description = stringResource(R.string.country_des, impl)
                val descriptionStyle = impl.consume(typographyLocal).bodyMedium
                val descriptionModifier = Modifier.padding(horizontal = sidePadding)
                val black = Color.Black
                // The description is drawn in black at 64% alpha and indented a further 16 dp on
                // each side inside the already padded column.
                Text(description, descriptionModifier, black.copy(alpha = 0.64f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    descriptionStyle, impl, 432, 0, 65528)
                Spacer(Modifier.height(24.dp), impl)
                // The row background is 5% black with rounded corners. Padding follows the
                // background: 16 dp at the start and 2 dp elsewhere, so the white chip sits 2 dp
                // inside the row's top, end and bottom. The 48 dp height applies inside that
                // padding.
                val rowBackground = Modifier.background(black.copy(alpha = 0.05f), RoundedCornerShape(12))
                val chipInset = 2.dp
                val rowModifier = rowBackground.padding(start = sidePadding, top = chipInset, end = chipInset, bottom = chipInset)
                    .then(fillWidth).height(48.dp)
                val centerVertically = Alignment.CenterVertically
                impl.startReplaceableGroup(693286680)
                val start = Arrangement.Start
                val rowPolicy = rowMeasurePolicy(start, centerVertically, impl)
                impl.startReplaceableGroup(-1323940314)
                val rowHash = impl.compoundKeyHash
                val rowLocals = impl.currentCompositionLocalMap
                val rowMaterializer = modifierMaterializerOf(rowModifier)
                if (!hasApplier) {
                    invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(rowLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != rowHash) {
                    ComposeOutlines.updateCompositeKeyHash(rowHash, impl, rowHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(impl, rowMaterializer, impl, 0, 2058660585)
                val label = stringResource(R.string.country, impl)
                val labelStyle = impl.consume(typographyLocal).titleMedium
                Text(label, Modifier.padding(horizontal = sidePadding), 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, labelStyle, impl, 48, 0, 65532)
                val gap = 40.dp
                Spacer(Modifier.width(gap), impl)
                // fillMaxSize inside the row lets the chip take all width left after the label and
                // the 40 dp gap; it gets a white rounded background and becomes clickable below.
                val chipBackground = Modifier.background(Color.White, RoundedCornerShape(10)).fillMaxSize()
                impl.startReplaceableGroup(638729210)
                // The click lambda is rebuilt only when menuState is not equal to the last one;
                // otherwise the remembered lambda is reused and the clickable modifier receives
                // the same callback.
                val menuChanged = impl.changed(menuState)
                var toggle = impl.rememberedValue()
                if (menuChanged || toggle === empty) {
                    // Built from menuState, so tapping the chip acts on the menu open state.
                    toggle = ToggleStateLambda(menuState, 1)
                    impl.updateRememberedValue(toggle)
                }
                val onChipClick = toggle as () -> Unit
                impl.endReplaceableGroup()
                val chipModifier = chipBackground.clickable(onClick = onChipClick)
                impl.startReplaceableGroup(693286680)
                val chipPolicy = rowMeasurePolicy(start, centerVertically, impl)
                impl.startReplaceableGroup(-1323940314)
                val chipHash = impl.compoundKeyHash
                val chipLocals = impl.currentCompositionLocalMap
                val chipMaterializer = modifierMaterializerOf(chipModifier)
                if (!hasApplier) {
                    invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(chipPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(chipLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != chipHash) {
                    ComposeOutlines.updateCompositeKeyHash(chipHash, impl, chipHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(impl, chipMaterializer, impl, 0, 2058660585)
                // Weighted spacers on both sides center the flag and name between the chip's start
                // and the arrow icon.
                Spacer(with(RowScopeInstance) { Modifier.weight(1f) }, impl)
                // Flag emoji followed by the selected country name
                val countryText = ComposeOutlines.concat(countryFlagEmoji(country.value as String), "  ", country.value as String)
                // The country text reads the selected country state, so a change recomposes the
                // chip. The state must hold a String, or the cast throws.
                val countryStyle = impl.consume(typographyLocal).bodyLarge
                Text(countryText, Modifier.padding(vertical = smallSpacing), 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, countryStyle, impl, 48, 0, 65532)
                Spacer(with(RowScopeInstance) { Modifier.weight(1f) }, impl)
                val arrow = painterResource(R.drawable.ic_arrow_down_black_8dp, impl)
                val tint = AppColors.primary
                // The arrow has an empty content description and is tinted with the app primary
                // color.
                Image(arrow, "", null, null, null, 0.0f, ColorFilter.tint(tint), impl, 1572920, 60)
                Spacer(Modifier.width(sidePadding), impl)
                // From here the chip row is closed, then the outer country row, in reverse of the
                // order they were opened.
                impl.endReplaceableGroup()
                impl.endNode()
                ComposeOutlines.endGroups(impl, false, false, false, true)
                impl.endReplaceableGroup()
                impl.endReplaceableGroup()
                Spacer(Modifier.height(20.dp), impl)
                // The submit button is full width and 60 dp tall, placed 20 dp below the country
                // row.
                val buttonModifier = fillWidth.height(60.dp)
                impl.startReplaceableGroup(638730594)
                // The submit lambda is rebuilt when a different country State object or onSubmit
                // instance arrives; it is built from both.
                val submitChanged = impl.changed(country) or impl.changedInstance(onSubmit)
                var submit = impl.rememberedValue()
                if (submitChanged || submit === empty) {
                    submit = ActionLambda(16, onSubmit, country)
                    impl.updateRememberedValue(submit)
                }
                val onSubmitClick = submit as () -> Unit
                impl.endReplaceableGroup()
                // The remembered submit lambda is passed as the button's click action.
                SubmitButton(6, 0, impl, buttonModifier, onSubmitClick)
                Spacer(Modifier.height(gap), impl)
                // Closes the column: its content group, its node, then the two groups opened
                // before the node.
                impl.endReplaceableGroup()
                impl.endNode()
                impl.endReplaceableGroup()
                impl.endReplaceableGroup()
                impl.startReplaceableGroup(638730878)
                // The close lambda is keyed on onSubmit and initialCountry and built from them,
                // not from the selected country state.
                val closeChanged = impl.changedInstance(onSubmit) or impl.changed(initialCountry)
                var close = impl.rememberedValue()
                if (closeChanged || close === empty) {
                    close = CallbackLambda(onSubmit, initialCountry, 1)
                    impl.updateRememberedValue(close)
                }
                val onClose = close as () -> Unit
                impl.endReplaceableGroup()
                // Emitted after the column inside the box, so it is drawn above the column at the
                // box's top end, 8 dp from the edge.
                IconButton(onClose, with(boxScope) { Modifier.align(Alignment.TopEnd) }.padding(end = smallSpacing),
                    false, null, DialogSingletons.iconContent, impl, 24576, 12)
                // Closes the box's content group, node and outer groups. This must balance the box
                // start above, or the composer's group structure no longer matches.
                ComposeOutlines.endGroups(impl, false, true, false, false)
                return
            }
            else -> {
                // Same 0x51 skip check as the country picker branch.
                if ((changed and 0x51) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // For this branch first is the full template list, second the per-template click
                // callback, third the see-all action and fourth the country to filter by.
                val columnModifier = Modifier.background(Color.White, RectangleShape)
                val templates = first as List<*>
                val onTemplateClick = second as Function1<*, *>
                val onSeeAll = third as () -> Unit
                val country = fourth as String
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-483455358)
                // The start-aligned column on a white rectangle holds a header row, the filtered
                // template list and a 16 dp bottom space.
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl)
                impl.startReplaceableGroup(-1323940314)
                val columnHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap
                val constructor = ComposeUiNode.Constructor
                val columnMaterializer = modifierMaterializerOf(columnModifier)
                val hasApplier = impl.applier is Applier<*>
                if (!hasApplier) {
                    invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(impl).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(impl).set(columnLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != columnHash) {
                    ComposeOutlines.updateCompositeKeyHash(columnHash, impl, columnHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(impl, columnMaterializer, impl, 0, 2058660585)
                // The header row has 12 dp vertical padding and holds the title and a clickable
                // see-all label.
                val headerModifier = Modifier.padding(vertical = 12.dp)
                impl.startReplaceableGroup(693286680)
                val headerPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, impl)
                impl.startReplaceableGroup(-1323940314)
                val headerHash = impl.compoundKeyHash
                val headerLocals = impl.currentCompositionLocalMap
                val headerMaterializer = modifierMaterializerOf(headerModifier)
                if (!hasApplier) {
                    invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(headerPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(headerLocals, setLocals)
                if (impl.inserting || impl.rememberedValue() != headerHash) {
                    ComposeOutlines.updateCompositeKeyHash(headerHash, impl, headerHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(impl, headerMaterializer, impl, 0, 2058660585)
                val sidePadding = 16.dp
                // weight(1f) gives the title all width the see-all label does not need, which
                // pushes the label to the row's end.
                val titleModifier = with(RowScopeInstance) { Modifier.padding(start = sidePadding).weight(1f) }
                val title = stringResource(R.string.select_document, impl)
                val black = Color.Black
                val typographyLocal = LocalAppTypography
                Text(title, titleModifier, black, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    impl.consume(typographyLocal).titleMedium, impl, 384, 0, 65528)
                val seeAllModifier = Modifier.padding(end = sidePadding)
                impl.startReplaceableGroup(-825590386)
                // The see-all click lambda is rebuilt only when a different onSeeAll instance
                // arrives.
                val seeAllChanged = impl.changedInstance(onSeeAll)
                var seeAll = impl.rememberedValue()
                if (seeAllChanged || seeAll === empty) {
                    seeAll = ClickLambda(12, onSeeAll)
                    impl.updateRememberedValue(seeAll)
                }
                val onSeeAllClick = seeAll as () -> Unit
                impl.endReplaceableGroup()
                val clickableSeeAll = seeAllModifier.clickable(onClick = onSeeAllClick)
                Text(stringResource(R.string.common_see_all, impl), clickableSeeAll, AppColors.primary, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, impl.consume(typographyLocal).titleSmall, impl, 384, 0, 65528)
                // Closes the header row's content group, node and groups before the list is
                // emitted below it.
                ComposeOutlines.endGroups(impl, false, true, false, false)
                // Matching is exact String equality on PassportTemplate.country. Any element that
                // is not a PassportTemplate throws ClassCastException.
                val countryTemplates = ArrayList<Any?>()
                for (template in templates) {
                    if ((template as PassportTemplate).country == country) {
                        countryTemplates.add(template)
                    }
                }
                // At most 5 matching templates are shown, and the total count passed is the number
                // of matching templates. For example, with 30 templates, 3 of them matching, 3 are
                // shown and 3 is reported.
                TemplateList(countryTemplates.take(5), null, countryTemplates.size, onTemplateClick, onSeeAll, impl, 8, 2)
                // A 16 dp gap follows the list before the column is closed in reverse order.
                Spacer(Modifier.height(sidePadding), impl)
                impl.endReplaceableGroup()
                impl.endNode()
                impl.endReplaceableGroup()
                impl.endReplaceableGroup()
                return
            }
        }
    }

    /**
     * p1 is the receiver or first argument, p2 the Composer and p3 the changed flags as a Number.
     * Case 2 returns a Modifier; every other case returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val topStart = Alignment.TopStart
        val empty = Composer.Empty
        // index is used only by case 3's filtering loop, and modifierResult is assigned only by
        // case 2.
        var index = 0
        var modifierResult: Modifier = Modifier
        when (caseIndex) {
            0 -> {
                animatedVisibilityContent(p1 as AnimatedVisibilityScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            1 -> {
                // Case 1 hosts a lazy layout. first is an optional prefetch state, second the
                // modifier, third the measure block and fourth a State holding the item provider.
                val stateHolder = p1 as SaveableStateHolder
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val itemProviderState = fourth as State<*>
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-492369756)
                // The item content factory is created once, from the saveable state holder and a
                // lambda built from the item provider State.
                var factory = impl.rememberedValue()
                if (factory === empty) {
                    val itemProvider = StateValueLambda(itemProviderState, 2)
                    factory = LazyLayoutItemContentFactory(stateHolder, itemProvider)
                    impl.updateRememberedValue(factory)
                }
                impl.endReplaceableGroup()
                val itemContentFactory = factory as LazyLayoutItemContentFactory
                impl.startReplaceableGroup(-492369756)
                var layoutState = impl.rememberedValue()
                // The subcompose layout state is created once, with a reuse policy built from the
                // same factory.
                if (layoutState === empty) {
                    val reusePolicy = LazyLayoutItemReusePolicy(itemContentFactory)
                    layoutState = SubcomposeLayoutState(reusePolicy)
                    impl.updateRememberedValue(layoutState)
                }
                impl.endReplaceableGroup()
                val subcomposeLayoutState = layoutState as SubcomposeLayoutState
                val prefetchState = first as LazyLayoutPrefetchState?
                impl.startReplaceableGroup(-1523807258)
                // Prefetching is composed only when a prefetch state was passed. The surrounding
                // group keeps the slot table aligned whether or not it runs.
                if (prefetchState != null) {
                    LazyLayoutPrefetcher(prefetchState, itemContentFactory, subcomposeLayoutState, impl, 576)
                }
                impl.endReplaceableGroup()
                val modifier = second as Modifier
                val measurePolicy = third as Function2<*, *, *>
                impl.startReplaceableGroup(511388516)
                // Rebuilt when the factory or the measure block changes. The factory is remembered
                // without keys, so within one composition only a new measure block triggers a
                // rebuild.
                val policyChanged = impl.changed(itemContentFactory) or impl.changed(measurePolicy)
                var policy = impl.rememberedValue()
                if (policyChanged || policy === empty) {
                    policy = MeasurePolicyLambda(4, itemContentFactory, measurePolicy)
                    impl.updateRememberedValue(policy)
                }
                impl.endReplaceableGroup()
                SubcomposeLayout(subcomposeLayoutState, modifier, policy as Function2<*, *, *>, impl, 8, 0)
                return Unit
            }
            2 -> {
                // Case 2 builds the text cursor modifier. first is the cursor brush, second the
                // text field state, third the current text value and fourth the offset mapping.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val impl = composer as ComposerImpl
                var alphaHolder = ComposeOutlines.startGroupsAndRemember(impl, 1634330012, -492369756)
                if (alphaHolder === empty) {
                    // The cursor alpha starts fully opaque and is kept across recompositions.
                    alphaHolder = Animatable(1.0f)
                    impl.updateRememberedValue(alphaHolder)
                }
                impl.endReplaceableGroup()
                val cursorAlpha = alphaHolder as Animatable<*, *>
                val cursorBrush = first as Brush
                // A brush counts as specified unless it is a SolidColor of Color.Unspecified.
                // Example: SolidColor(Color.Red) passes, SolidColor(Color.Unspecified) turns the
                // cursor off.
                val isBrushSpecified = !(cursorBrush is SolidColor && cursorBrush.value == Color.Unspecified)
                val state = second as TextFieldState
                if (state.hasFocus) {
                    val value = third as TextFieldValue
                    if (value.selection.collapsed && isBrushSpecified) {
                        // Keyed on the text and the selection, so the blink coroutine is cancelled
                        // and relaunched after every edit or caret move.
                        LaunchedEffect(value.annotatedString, value.selection, CursorBlinkBlock(cursorAlpha, null), impl)
                        val offsetMapping = fourth as OffsetMapping
                        // drawWithContent hands drawing to CursorDrawLambda, which is given the
                        // alpha, mapping, value, state and brush.
                        modifierResult = modifier.drawWithContent(CursorDrawLambda(cursorAlpha, offsetMapping, value, state, cursorBrush, 0))
                    }
                }
                // Closes the remaining outer group. When the field is unfocused, the selection is
                // a range or the brush is unspecified, the result is the bare Modifier with no
                // cursor drawing.
                impl.endReplaceableGroup()
                return modifierResult
            }
            3 -> {
                // Case 3 shows tooltip content in an animated box. first and second are passed to
                // requireCaptured, third is a list whose non-null count sets the delay and fourth
                // is the tooltip controller.
                val content = p1 as Function2<*, *, *>
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // The skip flags are derived as elsewhere, here by whether content is a new lambda
                // instance.
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changedInstance(content)) 4 else 2
                }
                if ((changed and 0x5b) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                requireCaptured(first)
                requireCaptured(second)
                val visible = true
                val duration: Int
                if (visible) {
                    // With visible true the duration is 150 ms.
                    duration = 150
                } else {
                    duration = 75
                }
                val delay: Int
                if (visible) {
                    val list = third as List<*>
                    val size = list.size
                    val nonNullItems = ArrayList<Any?>(size)
                    val count = list.size
                    while (index < count) {
                        val item = list[index]
                        if (item != null) {
                            nonNullItems.add(item)
                        }
                        index++
                    }
                    // The delay is 0 only when exactly one non-null item is present. Example: [a,
                    // null] gives 0, while [a, b] or an empty list gives 75 ms.
                    if (nonNullItems.size != 1) {
                        delay = 75
                    } else {
                        delay = 0
                    }
                } else {
                    delay = 0
                }
                // The fade uses linear easing and the scale below uses LinearOutSlowIn easing;
                // both share the same duration and delay.
                val alphaSpec = TweenSpec<Float>(duration, delay, LinearEasing)
                requireCaptured(first)
                val tooltipController = fourth as TooltipController
                val tooltipAction = TooltipLambda(3, null, tooltipController)
                val impl = composer as ComposerImpl
                var alphaHolder = ComposeOutlines.startGroupsAndRemember(impl, 1016418159, -492369756)
                if (alphaHolder === empty) {
                    // With visible true, alpha starts at 0 and scale at 0.8 on first composition.
                    // The effects are keyed on visible, which does not change, so each launches
                    // once and is handed its Animatable and spec.
                    alphaHolder = Animatable(if (!visible) 1.0f else 0.0f)
                    impl.updateRememberedValue(alphaHolder)
                }
                impl.endReplaceableGroup()
                val alpha = alphaHolder as Animatable<Float, *>
                LaunchedEffect(visible, FadeAnimationBlock(alpha, visible, alphaSpec, tooltipAction, null), impl)
                impl.endReplaceableGroup()
                val scaleSpec = TweenSpec<Float>(duration, delay, LinearOutSlowInEasing)
                impl.startReplaceableGroup(2003504988)
                impl.startReplaceableGroup(-492369756)
                var scaleHolder = impl.rememberedValue()
                if (scaleHolder === empty) {
                    scaleHolder = Animatable(if (!visible) 1.0f else 0.8f)
                    impl.updateRememberedValue(scaleHolder)
                }
                impl.endReplaceableGroup()
                val scale = scaleHolder as Animatable<Float, *>
                LaunchedEffect(visible, ScaleAnimationBlock(scale, visible, scaleSpec, null), impl)
                impl.endReplaceableGroup()
                // Reading scale.value and alpha.value here makes this content recompose on each
                // animation frame while those values change.
                val layerModifier = Modifier.graphicsLayer(scaleX = scale.value, scaleY = scale.value, alpha = alpha.value)
                requireCaptured(first)
                // false means descendants' semantics are not merged; TooltipSemanticsLambda
                // supplies the properties.
                val semanticsModifier = layerModifier.semantics(false, TooltipSemanticsLambda(0))
                impl.startReplaceableGroup(733328855)
                val boxPolicy = rememberBoxMeasurePolicy(topStart, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val boxHash = impl.compoundKeyHash
                val boxLocals = impl.currentCompositionLocalMap
                val constructor = ComposeUiNode.Constructor
                val boxMaterializer = modifierMaterializerOf(semanticsModifier)
                if (impl.applier !is Applier<*>) {
                    invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != boxHash) {
                    ComposeOutlines.updateCompositeKeyHash(boxHash, impl, boxHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(impl, boxMaterializer, impl, 0, 2058660585)
                // Passes the content only its own changed bits (changed and 0xe), then closes the
                // box's content groups.
                ComposeOutlines.invokeContentAndEndGroups(changed and 0xe, content, impl, false, true)
                impl.endReplaceableGroup()
                impl.endReplaceableGroup()
                return Unit
            }
            4 -> {
                // Case 4 shows one page inside a box padded by paddingValues. first and second are
                // the title and subtitle, third the page array and fourth the index state.
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same skip flag derivation as case 0, based on whether paddingValues changed.
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2) else changed) and 0x5b) == 18) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val modifier = Modifier.padding(paddingValues)
                val title = first as String
                val subtitle = second as String
                val pages = third as Array<*>
                val pageIndex = fourth as MutableIntState
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(733328855)
                val boxPolicy = rememberBoxMeasurePolicy(topStart, false, impl)
                impl.startReplaceableGroup(-1323940314)
                val boxHash = impl.compoundKeyHash
                val boxLocals = impl.currentCompositionLocalMap
                val constructor = ComposeUiNode.Constructor
                val boxMaterializer = modifierMaterializerOf(modifier)
                if (impl.applier !is Applier<*>) {
                    invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != boxHash) {
                    ComposeOutlines.updateCompositeKeyHash(boxHash, impl, boxHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(impl, boxMaterializer, impl, 0, 2058660585)
                // Reading pageIndex.intValue subscribes this content to the index, so changing it
                // swaps the page. An index outside the array throws
                // ArrayIndexOutOfBoundsException.
                PageContent(title, subtitle, impl, pages[pageIndex.intValue])
                ComposeOutlines.endGroups(impl, false, true, false, false)
                return Unit
            }
            5 -> {
                // caseIndex 5 takes the country picker branch of columnScopeContent.
                columnScopeContent(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            6 -> {
                // caseIndex 6 takes columnScopeContent's else branch, the document template
                // section.
                columnScopeContent(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            else -> {
                // Any other caseIndex, including negative values and values above 6, shows the
                // passport menu sheet.
                animatedVisibilityContent(p1 as AnimatedVisibilityScope, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
        }
    }
}
