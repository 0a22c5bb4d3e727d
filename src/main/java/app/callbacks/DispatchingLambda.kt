package app.callbacks

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.paging3.PagedListEpoxyController
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import editoraction.ApplyFilterTask
import editoraction.FilterEditAction
import homeui.HomeComposableSingletons
import homeui.HomeLocals
import java.util.EnumSet
import java.util.Stack
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import layermenu.MenuMain
import premium.PremiumPlanState
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.AutoAiToolView
import ixvelio.app.remove.customview.IxveLioPadView
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuView
import ixvelio.app.remove.screen.photoeditor.filter.FilterSelection
import ixvelio.app.remove.screen.photoeditor.filter.FilterTab
import ixvelio.app.remove.screen.photoeditor.stickers.StickerMenuView
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerTab
import templates.TemplatePicker
import textlayer.TextEditorView
import textstyle.TextViewExtensionsKt
import theme.AppColors
import toolbar.ToolbarComposableSingletons
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.flow.internal.SafeCollector
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material.IconButton

/**
 * Two-argument lambda shared by many call sites: [kind] selects the body and
 * [target] holds the captured value.
 */
@Suppress("UNCHECKED_CAST")
class DispatchingLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (kind) {
            0 -> {
                val initial = arg1 as EnterExitState
                val targetState = arg2 as EnterExitState
                // Kind 0 yields true only when both the initial and target states are PostExit and
                // the captured target's flag is false; any other state pair yields false.
                initial == EnterExitState.PostExit && targetState == EnterExitState.PostExit && !(target as ExitTransition).data.hold
            }
            1 -> measure(arg1 as IntSize, arg2 as LayoutDirection)
            2 -> measure(arg1 as IntSize, arg2 as LayoutDirection)
            3 -> measure(arg1 as IntSize, arg2 as LayoutDirection)
            4 -> {
                a2.t_2.v(target)
                h0.m0_2.a
                null
            }
            5 -> {
                (target as f0.o1_2).d((arg2 as g1.c_2).a)
                Unit
            }
            6 -> {
                onChangesApplied(arg1 as Set<Any?>)
                Unit
            }
            7 -> {
                onChangesApplied(arg1 as Set<Any?>)
                Unit
            }
            8 -> {
                onChangesApplied(arg1 as Set<Any?>)
                Unit
            }
            9 -> {
                val acc = arg1 as Modifier
                var element: Modifier = arg2 as Modifier.Element
                if (element is androidx.compose.ui.ComposedModifier) {
                    // Composed modifiers are materialized with the captured composer.
                    val factory = element.factory as Modifier.(Composer, Int) -> Modifier
                    val composer = target as Composer
                    element = composer.materialize(factory.invoke(Modifier, composer, 0))
                }
                acc.then(element)
            }
            10 -> {
                composeContent(arg1 as Composer, (arg2 as Number).toInt())
                Unit
            }
            11 -> {
                val prependHint = arg1 as l6.r0_2
                val appendHint = arg2 as l6.r0_2
                val hint = target as l6.o4_2
                if (com.facebook.internal.y_2.W0(hint, prependHint.a, l6.z0_2.PREPEND)) {
                    prependHint.a = hint
                    prependHint.b.a(hint)
                }
                if (com.facebook.internal.y_2.W0(hint, appendHint.a, l6.z0_2.APPEND)) {
                    appendHint.a = hint
                    appendHint.b.a(hint)
                }
                Unit
            }
            // The position arrives boxed as a Number and is converted to Int before the item model
            // is built.
            12 -> (target as PagedListEpoxyController<Any>).buildItemModel((arg1 as Number).toInt(), arg2)
            13 -> (target as PagingDataEpoxyController<Any>).buildItemModel((arg1 as Number).toInt(), arg2)

            14 -> {
                com.facebook.internal.y_2.T0(
                    androidx.appcompat.app.q0_2(
                        28,
                        arg2 as Int?,
                        target as List<*>
                    )
                )
                Unit
            }

            15 -> {
                val receiver = arg1 as nm.i_2
                val argument = arg2 as sl.a_2
                // A type with no entry in the map falls back to an empty set, so the result is
                // false rather than a null failure.
                val applicableTypes = (tl.e_2.a[argument.a] as EnumSet<ll.o_2>?) ?: emptySet()
                applicableTypes.map { it.name }.contains(receiver.c.c())
            }

            16 -> {
                val count = (arg1 as Number).toInt()
                val element = arg2 as CoroutineContext.Element
                val key = element.key
                val collectorJob = (target as SafeCollector<*>).collectContext[key]
                // This is the per-element step of a fold over the emitting coroutine's context.
                // The job element is checked against the collector's job, and any other element
                // must be the same instance the collector saw.
                if (key === Job) {
                    val expectedParent = collectorJob as Job?
                    var firstChild = element as Job?
                    while (firstChild != null && firstChild !== expectedParent && firstChild is ScopeCoroutine<*>) {
                        firstChild = firstChild.parent
                    }
                    check(firstChild === expectedParent) {
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $firstChild, expected child of $expectedParent.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    }
                    // A job element counts only when the collector had a job too. If both have
                    // none, the count is unchanged, so the two contexts still compare equal.
                    if (collectorJob != null) count + 1 else count
                } else if (element !== collectorJob) {
                    // A mismatched element poisons the count with Int.MIN_VALUE. Later increments
                    // keep it far below any real element count, so the caller sees a mismatch.
                    Int.MIN_VALUE
                } else {
                    count + 1
                }
            }

            17 -> {
                notifySelection(arg1 as String, arg2 as Boolean)
                Unit
            } // AutoAiToolView
            18 -> {
                notifySelection(arg1 as String, arg2 as Boolean)
                Unit
            } // IxveLioPadView
            19 -> {
                composeContent(arg1 as Composer, (arg2 as Number).toInt())
                Unit
            }
            20 -> {
                composeContent(arg1 as Composer, (arg2 as Number).toInt())
                Unit
            }
            21 -> {
                composeContent(arg1 as Composer, (arg2 as Number).toInt())
                Unit
            }

            22 -> {
                val newText = arg1 as String
                val newItem = arg2 as TextStyleBuilder
                val editor = target as TextEditorView
                editor.objectView.setText(newText)
                editor.textStyle = newItem
                TextViewExtensionsKt.applyTextStyle(editor.objectView, newItem)
                Unit
            }

            23 -> {
                val item = arg1 as FilterItem
                val isSelected = arg2 as Boolean
                val filterView = target as FilterMenuView
                FilterMenuView.selectItem(filterView, item)
                val listener = filterView.listener
                if (listener != null) {
                    val tab = FilterMenuView.tabsOf(filterView)[filterView.selectedTabIndex] as FilterTab
                    val activity = listener as EditorActivity
                    val filterId = item.id
                    // Only a selection records an undoable edit action. A deselection still reruns
                    // the filter task and refreshes the slider below.
                    if (isSelected) {
                        activity.addEditAction(FilterEditAction(FilterSelection(tab.name, filterId, item.intensity)))
                    }
                    // Any earlier filter job is dealt with before a new one is stored, so
                    // filterJob always refers to the task for the latest item.
                    activity.filterJob?.cancel()
                    val scope: LifecycleCoroutineScope = activity.lifecycleScope
                    activity.filterJob = scope.launch(block = ApplyFilterTask(activity, item.filter, null))
                    val adjustment = item.adjustment
                    // The intensity slider shows only when the item has an adjustment and is
                    // marked adjustable. The stored intensity is reset whenever an adjustment
                    // exists, even if the slider stays hidden.
                    activity.setIntensitySliderVisible(adjustment != null && item.isAdjustable)
                    if (adjustment != null) {
                        activity.viewModel.filterIntensity.value = item.intensity
                    }
                    val bundle = Bundle()
                    bundle.putAll(bundleOf("filter_option" to filterId))
                    Firebase.analytics.logEvent("LOCAL_EDITOR_CLICK_FILTER_OPTION", bundle)
                }
                Unit
            }

            24 -> {
                val stickerView = target as StickerMenuView
                (stickerView.binding.viewPager as ViewPager2).setCurrentItem((arg2 as Number).toInt(), true)
                Unit
            }

            25 -> {
                composeContent(arg1 as Composer, (arg2 as Number).toInt())
                Unit
            }

            26 -> {
                onStacksChanged(arg1 as Stack<*>, arg2 as Stack<*>)
                Unit
            }

            27 -> {
                onStacksChanged(arg1 as Stack<*>, arg2 as Stack<*>)
                Unit
            }

            28 -> {
                // The page change is animated, and the same position indexes `tabs`, so both must
                // have matching order and size.
                val position = (arg2 as Number).toInt()
                val menuMain = target as MenuMain
                (menuMain.binding.viewPager as ViewPager2).setCurrentItem(position, true)
                val selectedTab = menuMain.tabs[position] as InsertLayerTab
                bundleOf("tab" to menuMain.getString(selectedTab.titleRes))
                Unit
            }

            else -> {
                val template = arg1 as Template
                val picker = target as TemplatePicker
                val id = template.id
                // The repository call for this template id runs before the picker's selection
                // changes.
                wd.b_2.A(picker.templateRepository, id).a()
                picker.selectTemplate(template)
                Unit
            }
        }
    }

    fun notifySelection(maskId: String, selected: Boolean) {
        when (kind) {
            17 -> {
                val view = target as AutoAiToolView
                view.onObjectSelect?.invoke(maskId, selected)
                view.updateSelectAllButton()
            }
            else -> (target as IxveLioPadView).toggleMaskSelect?.invoke(maskId, selected)
        }
    }

    fun onChangesApplied(changes: Set<Any?>) {
        when (kind) {
            6 -> {
                val recomposer = target as p0.d2_2
                var continuation: Continuation<Unit>? = null
                synchronized(recomposer.b) {
                    // Changes arriving while the recomposer state is below Idle are dropped, not
                    // queued.
                    if ((recomposer.r.value as p0.x1_2) >= p0.x1_2.Idle) {
                        if (changes is r0.c_2<*>) {
                            val values = changes.b
                            val size = changes.a
                            // Only the first `a` slots of the backing array are live, and the
                            // array may be longer. Iterating `values` directly would pick up stale
                            // or null entries.
                            for (i in 0 until size) {
                                val element = values[i]
                                // Elements of type z0.h0_2 pass only when their c(1) check holds;
                                // every other element is always added.
                                if (element !is z0.h0_2 || element.c(1)) {
                                    recomposer.g.add(element)
                                }
                            }
                        } else {
                            for (element in changes) {
                                if (element is z0.h0_2 && !element.c(1)) continue
                                recomposer.g.add(element)
                            }
                        }
                        // The continuation is taken under the lock but resumed after it is
                        // released, so resumed code never runs while holding recomposer.b.
                        continuation = recomposer.u()
                    }
                }
                // Resumed outside the lock.
                continuation?.resumeWith(Result.success(Unit))
            }
            7 -> {
                if (changes.any { it !is z0.h0_2 || it.c(4) }) {
                    (target as nn.i_2).g(changes)
                }
            }
            else -> {
                val observer = target as z0.a0_2
                // Lock-free accumulation of pending change sets. A null slot takes the set itself,
                // a single set becomes a two-item list, and a list gets the set appended. For
                // example, notifications s1, s2 and s3 leave [s1, s2, s3].
                while (true) {
                    val pending = observer.b
                    val current = pending.get()
                    val next: Any? = when (current) {
                        null -> changes
                        is Set<*> -> listOf(current, changes)
                        is List<*> -> current + listOf(changes)
                        else -> {
                            // The slot only ever holds null, a Set or a List, so anything else is
                            // reported as an invariant failure and never returns.
                            p0.t_2.h("Unexpected notification")
                            throw KotlinNothingValueException()
                        }
                    }
                    // The swap is retried only while the slot still holds `current`. Once another
                    // thread changes it, the outer loop rebuilds `next` from the new value, so no
                    // notification is lost.
                    do {
                        if (pending.compareAndSet(current, next)) {
                            // The observer callback is invoked only when the check on the observer
                            // passes after a successful swap.
                            if (z0.a0_2.a(observer)) {
                                observer.a.invoke(t.k0(observer, 16))
                            }
                            return
                        }
                    } while (pending.get() === current)
                }
            }
        }
    }

    fun onStacksChanged(undoStack: Stack<*>, redoStack: Stack<*>) {
        when (kind) {
            26 -> {
                val fragment = target as RemoveBackgroundMainEditorFragment
                // The buttons are refreshed before the view model receives the new stack
                // references.
                fragment.updateButtons()
                fragment.viewModel.undoStack = undoStack
                fragment.viewModel.redoStack = redoStack
            }
            else -> {
                val activity = target as MelvoVanRemoveBackgroundMainEditorActivity
                activity.updateButtonStates()
                activity.viewModel.undoStack = undoStack
                activity.viewModel.redoStack = redoStack
            }
        }
    }

    fun composeContent(composer: Composer, changed: Int) {
        when (kind) {
            10 -> {
                // This follows the Compose skip convention: 0xb masks bits 0, 1 and 3. A value of
                // 2 means the parameters are known unchanged, so rendering is skipped when the
                // composer allows skipping.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                (target as androidx.compose.ui.platform.a_2).a(composer, 8)
            }

            19 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                IconButton(
                    androidx.navigation.compose.r_2(target as i6.h0_2, 1),
                    Modifier,
                    true,
                    null,
                    ToolbarComposableSingletons.iconContent
                )
            }

            20 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val modifier = Modifier.padding(8.dp)
                val verticalAlignment = Alignment.CenterVertically
                val text = target as String
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(693286680)
                val measurePolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment)
                impl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val nodeFactory = ComposeUiNode.Constructor
                val skippableUpdate = materializerOf(modifier)
                // The node can only be emitted into a composer whose applier is a Applier<*>. Any
                // other applier fails before a node is created.
                if (impl.applier !is Applier<*>) {
                    invalidApplier()
                    throw KotlinNothingValueException()
                }
                impl.startReusableNode()
                // While inserting, a new node is created from the factory; otherwise the existing
                // node is reused.
                if (impl.inserting) impl.createNode(nodeFactory) else impl.useNode()
                Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written only for a new node or when it differs, which
                // avoids redundant updates on recomposition.
                if (impl.inserting || impl.compoundKeyHash != compositeKeyHash) {
                    q4.c_2.t(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                q4.c_2.z(impl, skippableUpdate, impl, 0, 2058660585)
                val textStyle = MaterialTheme.typography.bodySmall
                Text(
                    text, color = Color.White, fontWeight = h2.d0_2.j,
                    style = textStyle
                )
                q4.c_2.A(impl, false, true, false, false)
            }

            21 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val activity = target as HomeComposeActivity
                CompositionLocalProvider(
                    *arrayOf<ProvidedValue<*>>(
                        HomeLocals.LocalPrimary.b(activity.primaryValue),
                        HomeLocals.LocalSecondary.b(activity.secondaryValue),
                        u.b2_2.a.b(null)
                    ),
                    content = HomeComposableSingletons.content
                )
            }

            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val modifier = Modifier.fillMaxWidth().padding(12.dp)
                val horizontalAlignment = Alignment.CenterHorizontally
                val plan = target as PremiumPlanState
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(-483455358)
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, horizontalAlignment)
                impl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = impl.compoundKeyHash
                val localMap = impl.currentCompositionLocalMap
                val nodeFactory = ComposeUiNode.Constructor
                val skippableUpdate = materializerOf(modifier)
                if (impl.applier !is Applier<*>) {
                    invalidApplier()
                    throw KotlinNothingValueException()
                }
                impl.startReusableNode()
                if (impl.inserting) impl.createNode(nodeFactory) else impl.useNode()
                Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.compoundKeyHash != compositeKeyHash) {
                    q4.c_2.t(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                }
                q4.c_2.z(impl, skippableUpdate, impl, 0, 2058660585)
                val subtitle = stringResource(R.string.premium_plan_purchased_subtitle)
                val typography = MaterialTheme.typography
                val subtitleStyle = typography.labelMedium
                Text(
                    subtitle, color = AppColors.subtitleText,
                    style = subtitleStyle
                )
                val title: String
                // Each branch opens its own group with a distinct key and closes it, so switching
                // between lifetime and subscription titles keeps the slot tables apart.
                if (plan.isLifetime) {
                    impl.startReplaceableGroup(-869644277)
                    title = stringResource(R.string.premium_plan_lifetime_title)
                    impl.endReplaceableGroup()
                } else {
                    impl.startReplaceableGroup(-869644158)
                    // The plan name is passed as the single format argument of the subscription
                    // string.
                    title = stringResource(R.string.premium_plan_current_subscription, *arrayOf<Any?>(plan.planName))
                    impl.endReplaceableGroup()
                }
                val titleStyle = typography.titleLarge
                // Three colors form the gradient applied to the title style below.
                val gradientColors = arrayOf(
                    Color(4286054375L),
                    Color(4280840703L),
                    Color(4293283839L)
                )
                Text(
                    title,
                    style = c2.d0_2.a(titleStyle, eg.b_2.y(listOf(*gradientColors)))
                )
                q4.c_2.A(impl, false, true, false, false)
            }
        }
    }

    /** Aligns a packed size along one axis and returns the packed offset. */
    fun measure(packedSize: IntSize, layoutDirection: LayoutDirection): IntOffset = when (kind) {
        // The size packs two 32-bit halves into one Long. Kind 1 aligns the low half and places
        // the result second, while the other branch aligns the high half and places it first. For
        // example, 0x0000006400000032 has a high half of 100 and a low half of 50.
        1 -> IntOffset(
            0,
            (target as Alignment.Vertical).align(0, packedSize.height)
        )
        // Kind 2 hands the whole packed size and layout direction to the captured aligner
        // unchanged.
        2 -> (target as Alignment).align(IntSize.Zero, packedSize, layoutDirection)
        else -> IntOffset(
            (target as Alignment.Horizontal).align(0, packedSize.width, layoutDirection),
            0
        )
    }
}
