package app.ui

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.IntSize
import androidx.core.os.bundleOf
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.customview.poolingcontainer.removePoolingContainerListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavigatorState
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import banner.BannerResult
import banner.ResultHolder
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import constants.ConstantValue
import descriptors.DeclarationDescriptor
import deserialization.DeserializationComponents
import deserialization.MemberDeserializer
import deserialized.DeserializedProperty
import deserialized.XmlHolder
import flags.SharePopupFlag
import gestures.ContentInViewNode
import home.HomeHolder
import app.home.popup.ReloadJob
import home.ReloadJob2
import javadescriptors.JavaPropertyDescriptor
import javaeval.NoInitializerEvaluator
import javamodel.JavaField
import rentato.JavaComponents
import javascope.JavaMemberScope
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import node.ChildOwnerActions
import node.LayoutNodeLayoutDelegate
import node.LookaheadDelegate
import node.LookaheadPassDelegate
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import pager.ImageModel
import app.lanrevan.BaseToolActivity
import app.lanrevan.DefaultSharingActions
import plan.PlanEntry
import app.popup.SharePopupDialogFragment
import app.util.IxveLioUtils
import app.premium.PremiumUiState
import protobuf.PropertyProto
import protobufparser.BaseParser
import protobufparser.ParserHolder
import relocation.BringIntoViewNode
import sheet.Controller
import sheet.SheetExpandLambda
import sheet.SheetValue
import ixvelio.app.remove.IxveLioApplication
import java.io.ByteArrayInputStream
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Objects

/**
 * One class serves many callbacks: kind picks the branch, and owner, input and extra are cast per
 * branch, so a kind paired with the wrong argument types fails with ClassCastException only when
 * invoked.
 */
class DispatchFunction : Lambda<Any?>, () -> Any? {
    val kind: Int
    val owner: Any?
    val input: Any?
    val extra: Any?

    constructor(owner: Any?, input: Any?, extra: Any?, kind: Int) : super(0) {
        this.kind = kind
        this.owner = owner
        this.input = input
        this.extra = extra
    }

    /**
     * Fixes kind to 17 and stores the list state in input and the scope in extra, matching the
     * casts in branch 17.
     */
    constructor(owner: HomeHolder, scope: CoroutineScope, listState: PlanHolder) : super(0) {
        this.kind = 17
        this.owner = owner
        this.input = listState
        this.extra = scope
    }

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val intervalContent = (owner as State<*>).value as DrawingLambda
                val listState = input as PlanHolder
                // The key map covers only the nearest range of the current scroll position, so
                // items outside that range are not indexed here.
                val keyIndexMap = NearestRangeKeyIndexMap(
                    listState.scrollPosition.nearestRangeState.value as IntRange,
                    intervalContent,
                )
                ListItemProvider(listState, intervalContent, extra as ListItemScope, keyIndexMap)
            }
            1 -> ImageModel(
                (owner as State<*>).value as Function4<Any?, Any?, Any?, Any?, Any?>,
                (input as State<*>).value as (Any?) -> Any?,
                ((extra as () -> Any?).invoke() as Number).toInt(),
            )
            2 -> {
                val node = owner as BringIntoViewNode
                // A null rect means there is nothing to bring into view, and the branch returns
                // null.
                val rect = BringIntoViewNode.localRect(node, input as LayoutCoordinates, extra as () -> Rect?)
                if (rect != null) {
                    val responder = node.responder as ContentInViewNode
                    // A zero viewport means the parent has not been placed yet, and the relocation
                    // offset would be meaningless.
                    check(responder.viewportSize != IntSize.Zero) {
                        "Expected BringIntoViewRequester to not be used before parents are placed."
                    }
                    val offset = responder.relocationOffset(responder.viewportSize, rect)
                    // The rect is shifted opposite to the scroll offset, for example an offset of
                    // (0, 40) moves it up by 40.
                    rect.translate(Offset(-offset.x, -offset.y))
                } else {
                    null
                }
            }
            3 -> {
                val ctrl = owner as Controller
                // Expansion is launched only if the drag state accepts the Expanded value; the
                // branch returns true either way.
                if (ctrl.dragState.confirmValueChange(SheetValue.Expanded)) {
                    (input as CoroutineScope).launch(block = SheetExpandLambda(extra as Controller, null))
                }
                true
            }
            8 -> loadConstant()
            9 -> loadConstant()
            10 -> {
                val parser = owner as ParserHolder
                val stream = input as ByteArrayInputStream
                val registry = ((extra as XmlHolder).context.components as DeserializationComponents).extensionRegistry
                (parser as BaseParser).parse(stream, registry)
            }
            11 -> collectCertificates()
            12 -> collectCertificates()
            else -> {
                // Branches without a result run for side effects and yield Unit.
                runAction()
                Unit
            }
        }

    fun runAction() {
        when (kind) {
            4 -> {
                val passDelegate = owner as LookaheadPassDelegate
                val layoutDelegate = passDelegate.layoutDelegate
                // The place order counter restarts at zero for each lookahead layout pass.
                layoutDelegate.nextChildLookaheadPlaceOrder = 0
                layoutDelegate.layoutNode._children.forEach { child ->
                    val childDelegate = child.layoutDelegate.lookaheadPassDelegate!!
                    childDelegate.previousPlaceOrder = childDelegate.placeOrder
                    // Every child starts as unplaced (Int.MAX_VALUE); children placed in this pass
                    // get a real order, which the later loop relies on.
                    childDelegate.placeOrder = Int.MAX_VALUE
                    // usage state 2 is reset to 3 before the children are placed again
                    if (childDelegate.measuredByParent == 2) {
                        childDelegate.measuredByParent = 3
                    }
                }
                // Alignment-line owners are notified before placement and again after, so both
                // calls must wrap the placement steps.
                passDelegate.forEachChildAlignmentLinesOwner(ChildOwnerActions.beforeLayout)
                val innerLookahead = passDelegate.innerCoordinator.lookaheadDelegate
                if (innerLookahead != null) {
                    // Children inherit the parent's placing-for-alignment flag only for the
                    // duration of placeChildren and are reset to false afterwards.
                    val placingForAlignment = innerLookahead.isPlacingForAlignment
                    val children = (extra as LayoutNodeLayoutDelegate).layoutNode.children
                    for (index in children.indices) {
                        val childLookahead = children[index].nodes.outerCoordinator.lookaheadDelegate
                        if (childLookahead != null) {
                            childLookahead.isPlacingForAlignment = placingForAlignment
                        }
                    }
                }
                (input as LookaheadDelegate).measureResult.placeChildren()
                if (passDelegate.innerCoordinator.lookaheadDelegate != null) {
                    val children = (extra as LayoutNodeLayoutDelegate).layoutNode.children
                    for (index in children.indices) {
                        val childLookahead = children[index].nodes.outerCoordinator.lookaheadDelegate
                        if (childLookahead != null) {
                            childLookahead.isPlacingForAlignment = false
                        }
                    }
                }
                passDelegate.layoutDelegate.layoutNode._children.forEach { child ->
                    val childDelegate = child.layoutDelegate.lookaheadPassDelegate!!
                    val previousPlaceOrder = childDelegate.previousPlaceOrder
                    val placeOrder = childDelegate.placeOrder
                    // A child that was placed before but kept Int.MAX_VALUE this pass was skipped,
                    // so its subtree is marked as not placed.
                    if (previousPlaceOrder != placeOrder && placeOrder == Int.MAX_VALUE) {
                        childDelegate.markSubtreeAsNotPlaced()
                    }
                }
                passDelegate.forEachChildAlignmentLinesOwner(ChildOwnerActions.afterLayout)
            }
            5 -> {
                val view: View = owner as AbstractComposeView
                // Both the attach-state listener and the pooling-container listener are removed,
                // so neither can fire after this runs.
                view.removeOnAttachStateChangeListener(input as View.OnAttachStateChangeListener)
                val listener = extra as PoolingContainerListener
                view.removePoolingContainerListener(listener)
            }
            6 -> {
                val state = input as NavigatorState
                val fragment = extra as Fragment
                // Each in-progress transition is completed; the logging branch only converts
                // values to strings when logging level 2 is enabled.
                for (entry in state.transitionsInProgress.value) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Objects.toString(entry)
                        Objects.toString(fragment)
                    }
                    state.markTransitionComplete(entry)
                }
            }
            7 -> StickyHeaderLinearLayoutManager.l(
                owner as StickyHeaderLinearLayoutManager,
                input as RecyclerView.Recycler,
                extra as RecyclerView.State,
            )
            13 -> {
                val sessionId = owner as String?
                val imageId = input as String?
                Bundle()
                val bundle = Bundle().apply {
                    // Missing ids are logged as empty strings rather than omitted keys.
                    putString("session_id", sessionId ?: "")
                    putString("image_id", imageId ?: "")
                }
                Firebase.analytics.logEvent("POPUP_SAVED_IMAGE_CLICK_CLOSE", bundle)
                val activity = extra as BaseToolActivity
                if (!activity.isSharePopupSuppressed) {
                    val application = IxveLioApplication.instance
                    // The share popup appears only if sharing was not submitted, it was not shown
                    // already, and the user is not premium; setting the flag afterwards keeps it
                    // to once per process.
                    if (!IxveLioUtils.getBooleanPref(AppContextHolder.context(), "submitted_sharing", false) &&
                        !SharePopupFlag.shown &&
                        !IxveLioUtils.blockUntilDone()
                    ) {
                        val dialog = SharePopupDialogFragment()
                        dialog.actions = DefaultSharingActions.instance
                        dialog.show(activity.supportFragmentManager, "")
                        SharePopupFlag.shown = true
                    }
                }
            }
            14 -> {
                val country = owner as String
                val countryBundle = bundleOf("country" to country)
                Firebase.analytics.logEvent("PASSPORT_MAKER_TEMPLATE_SELECT_COUNTRY_CLICK_COUNTRY", countryBundle)
                val searchText = extra as MutableState<String>
                // Search text is logged only when it holds non-whitespace characters; the country
                // is always logged before the callback runs.
                if (!searchText.value.isBlank()) {
                    val searchBundle = bundleOf("text" to searchText.value)
                    Firebase.analytics.logEvent("PASSPORT_MAKER_TEMPLATE_SELECT_COUNTRY_SEARCH", searchBundle)
                }
                (input as (String) -> Unit).invoke(country)
            }
            15 -> {
                val resultHandler = owner as (Any?) -> Unit
                val holder = input as ResultHolder
                resultHandler.invoke(holder.target)
                val reloadJob = extra as ReloadJob
                val bundle = Bundle()
                Firebase.analytics.logEvent("HOMEPAGE_CLICK_TOP_BANNER_BUTTON", bundle)
            }
            16 -> {
                val resultHandler = owner as (Any?) -> Unit
                val holder = input as BannerResult
                resultHandler.invoke(holder.target)
                val reloadJob = extra as ReloadJob
                val bundle = Bundle()
                Firebase.analytics.logEvent("HOMEPAGE_CLICK_TOP_BANNER_BUTTON", bundle)
            }
            17 -> {
                val holder = owner as HomeHolder
                // The popup is cleared before reloading, so the reload runs with no popup set.
                holder.popupState.update { it.copy(popup = null) }
                (extra as CoroutineScope).launch(block = ReloadJob2(input as PlanHolder, null))
            }
            18 -> {
                (owner as () -> Any?).invoke()
                (input as () -> Any?).invoke()
                val reloadJob = extra as ReloadJob
                val bundle = Bundle()
                Firebase.analytics.logEvent("LIMITED_DEAL_POPUP_CLICK_CHECK_NOW", bundle)
            }
            else -> {
                val plan = (owner as PremiumUiState).selectedPlan
                // Without a selected plan the callback is skipped entirely.
                if (plan != null) {
                    (input as (PlanEntry, Boolean) -> Unit).invoke(plan, (extra as MutableState<Boolean>).value)
                }
            }
        }
    }

    fun loadConstant(): ConstantValue? =
        when (kind) {
            8 -> {
                val evaluator = ((owner as JavaMemberScope).context.components as JavaComponents).initializerEvaluator
                val field = input as JavaField
                val descriptor = extra as JavaPropertyDescriptor
                (evaluator as NoInitializerEvaluator).getInitializerConstant(field, descriptor)
            }
            else -> {
                val deserializer = owner as MemberDeserializer
                val container = deserializer.asProtoContainer(
                    deserializer.context.containingDeclaration as DeclarationDescriptor,
                )!!
                val annotationLoader = (deserializer.context.components as DeserializationComponents).annotationLoader
                val proto = input as PropertyProto
                val returnType = (extra as DeserializedProperty).returnType
                annotationLoader.loadPropertyConstant(container, proto, returnType) as ConstantValue?
            }
        }

    fun collectCertificates(): List<Certificate> =
        when (kind) {
            11 -> {
                val chainCleaner = (owner as CertificatePinner).certificateChainCleaner
                val peerCertificates = input as List<Certificate>
                // Without a chain cleaner, or when it returns null, the raw peer certificates are
                // used; every entry must be an X509Certificate or the cast throws.
                val cleaned = chainCleaner?.clean(peerCertificates, extra as String)
                (cleaned ?: peerCertificates).map { it as X509Certificate }
            }
            else -> {
                // This branch requires a chain cleaner and cleans against the host of the address
                // URL.
                val chainCleaner = (owner as CertificatePinner).certificateChainCleaner!!
                chainCleaner.clean((input as Handshake).peerCertificates, (extra as Address).url.host)
            }
        }
}
