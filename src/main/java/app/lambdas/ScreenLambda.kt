/*
 * Packs several unrelated one-argument callbacks into one class whose three untyped fields mean
 * different things per kind, so each branch casts them back to what its builder stored. The
 * secondary constructors fix the field order for kinds 1 and 3; the other kinds depend on callers
 * passing the primary constructor's arguments in the order their branch casts them. A wrong order
 * or type only shows up as a ClassCastException when invoke runs.
 */
package app.lambdas

import app.premium.DelayedActionRunner
import analytics.AnalyticsHolder
import android.os.Bundle
import androidx.fragment.app.z_2
import bundles.BundleHelpers
import collections.ListHelpers
import com.airbnb.epoxy.EpoxyController
import com.android.billingclient.api.b_2
import com.airbnb.epoxy.n1_2
import composition.ComposableLambda
import context.ExecutionContext
import coroutines.CoroutineHelpers
import flow.MutableValueFlow
import kotlin.jvm.internal.Lambda
import lazylist.LazyInterval
import lazylist.LazyRowScope
import lazylist.LazyRowScopeImpl
import app.inappmessaging.callbacks.ModelClickHandler
import passport.IndexedItemLambda
import app.compose.PassportComposables
import passport.PassportTemplateViewModel
import app.compose.TemplateItemContent
import passport.TemplateListLambdas
import plans.PlanEntry
import app.restyle.RestyleItemModel
import scopes.LaunchScope
import ixvelio.app.remove.data.Effect
import ixvelio.app.remove.screen.restyle.RestyleActivity
import ui.HeaderItemLambda

// One-argument lambda shared by several screens; kind selects the behaviour:
//   0 -> reports an undelivered element failure to the context
//   1 -> fills the passport template category row
//   2 -> logs and stores the selected template category
//   3 -> launches a delayed action for the given entry
//   other -> builds the restyle effect models
class ScreenLambda(
    @JvmField val field_bytes: Any?,
    @JvmField val field_callback: Any?,
    @JvmField val header_query: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Puts onSelect in field_bytes, the list in field_callback and the title in header_query,
     * matching the casts in branch 1.
     */
    constructor(list: List<*>, title: String, onSelect: Function1<*, *>)
        : this(onSelect, list, title, 1)

    /**
     * Puts callback in field_bytes, scope in field_callback and onFinish in header_query, matching
     * the casts in branch 3.
     */
    constructor(scope: LaunchScope, callback: Function1<*, *>, onFinish: Function0<*>)
        : this(callback, scope, onFinish, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as Throwable
            val callback = field_bytes as Function1<*, *>
            val context = header_query as ExecutionContext
            val snapshot: z_2? = b_2.s(callback, field_callback, null)
            // A non-null result is passed with the context to handleException; a null result means
            // nothing is reported.
            if (snapshot != null) {
                CoroutineHelpers.handleException(context, snapshot)
            }
            Unit
        }
        1 -> {
            val scope = p1 as LazyRowScope
            // Adds the leading item first, then the titled header, then one interval covering
            // every list element.
            LazyRowScope.addItem(scope, PassportComposables.leadingItem)
            val title = header_query as String
            val onSelect = field_bytes as Function1<*, *>
            val headerItem = HeaderItemLambda(4, title, onSelect)
            LazyRowScope.addItem(scope, ComposableLambda(-2006051519, headerItem, true))
            val list = field_callback as List<*>
            val keyLambda = TemplateListLambdas.itemKey
            val contentTypeLambda = TemplateListLambdas.itemContentType
            val size = list.size
            val keys = IndexedItemLambda(keyLambda, list, 1)
            val contentTypes = IndexedItemLambda(contentTypeLambda, list, 2)
            val itemContent = TemplateItemContent(list, title, onSelect)
            val content = ComposableLambda(-632812321, itemContent, true)
            // Registering the interval needs the concrete LazyRowScopeImpl, so any other
            // LazyRowScope fails here.
            val scopeImpl = scope as LazyRowScopeImpl
            val interval = LazyInterval(keys, contentTypes, content)
            // Keys and content types are built over the same list as the content, so all three
            // stay aligned by index across list.size items.
            scopeImpl.intervals.addInterval(size, interval)
            Unit
        }
        2 -> {
            val category = p1 as String
            val currentType = field_callback as String
            val otherType = header_query as String
            // Picking either stored type string clears the selection: with category "All" and
            // currentType "All", newName is empty; any other category is stored unchanged.
            val newName =
                if (category == currentType || category == otherType) "" else category
            val bundle: Bundle = BundleHelpers.bundleOf(Pair("category_name", newName))
            AnalyticsHolder.instance().tracker.logEvent("PASSPORT_MAKER_TEMPLATE_SELECT_CLICK_CATEGORY", bundle)
            val viewModel = field_bytes as PassportTemplateViewModel
            var flow: MutableValueFlow
            var current: Any?
            do {
                flow = viewModel.selectedCategory
                current = flow.value
                current as String
            } while (!flow.compareAndSet(current, newName))
            Unit
        }
        3 -> {
            val entry = p1 as PlanEntry
            // Returns without waiting; the runner does its work later in the stored scope.
            CoroutineHelpers.launch(
                field_callback as LaunchScope,
                null,
                0,
                DelayedActionRunner(field_bytes as Function1<*, *>, entry, header_query as Function0<*>, null),
                3
            )
            Unit
        }
        else -> {
            val controller = p1 as EpoxyController
            val effects = field_bytes as List<*>
            val selectedStyleId = field_callback as String
            val activity = header_query as RestyleActivity
            for (effect in ListHelpers.elements(effects) as Iterable<Effect>) {
                val model = RestyleItemModel()
                model.thumbnailUrl = ""
                model.id(effect.styleId)
                // Null thumbnail URLs and names become empty strings, and only the effect whose
                // styleId equals selectedStyleId is marked selected.
                val thumbnailUrl = effect.thumbnailUrl ?: ""
                // Each property write follows onMutation(), Epoxy's check against changing a model
                // after it is added, so all setters must run before addInternal.
                model.onMutation()
                model.thumbnailUrl = thumbnailUrl
                val name = effect.name ?: ""
                model.onMutation()
                model.name = name
                val selected = effect.styleId == selectedStyleId
                model.onMutation()
                model.selected = selected
                val clickHandler = ModelClickHandler(15, effects, activity)
                model.onMutation()
                model.clickListener = n1_2(clickHandler)
                controller.addInternal(model)
                model.addWithDebugValidation(controller)
            }
            Unit
        }
    }
}
