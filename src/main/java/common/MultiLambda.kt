/*
 * MultiLambda packs many small no-argument callbacks into one Function0 class: the integer kind
 * picks a branch, and each branch casts the shared target to the type it expects. A branch does
 * one of four things. It inflates a layout and wraps the found children in a view binding, or it
 * picks a subscription offer from a plan, or it reads a float from Compose state, or it runs a
 * side effect through runAction and returns Unit. The kinds that return Unit must be matched by
 * the same numbers in runAction's own when. If the target's type does not fit the kind, the cast
 * throws ClassCastException.
 */
package common

import com.google.firebase.analytics.analytics
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import plan.PlanEntry
import app.binding.CommonDialogBinding
import app.binding.ConfirmDialogBinding
import app.binding.DownloadEnhanceImageSelectionDialogBinding
import app.binding.ErrorPopupBinding
import app.binding.ItemTitleIconBinding
import app.binding.SelectEnhanceModeDialogBinding
import app.binding.TitleBinding
import app.binding.TwoPanelBinding
import com.android.billingclient.api.ProductDetails
import app.popup.ConfirmDialog
import app.popup.ConfirmDialogFragment
import app.popup.ErrorDialog
import app.popup.ImagePreviewDialog
import app.popup.LoadingDialog
import app.popup.SelectTierSheet
import app.home.popup.PopupViewModel
import app.home.popup.MarkHomeOnboardingShown
import app.onboarding.clearSelectionCoroutine
import app.onboarding.SurveyViewModel
import app.norvitra.NorviTraPreviewClickHandler
import org.koin.core.parameter.ParametersHolder
import anime.editor.LoadingDialogFragment
import app.lazyview.SnackMessage
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.customview.SnapZoomLayout
import ixvelio.app.remove.customview.layer.SnapLayerImageView
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustMenuEpoxyController
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.onboarding.OnboardingActivity
import ixvelio.app.remove.screen.photoeditor.filter.FilterLazyHolder
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuViewModel
import ixvelio.app.remove.screen.removebg.editbackground.LayerTransformListener
import ixvelio.app.remove.screen.removebg.editbackground.ResetTransformCoroutine
import app.lanrevan.BaseToolActivity
import appcontext.AppContextHolder
import androidx.compose.runtime.FloatState
import androidx.viewbinding.ViewBindings
import com.google.firebase.Firebase
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

/** Several small lambdas sharing one class; [kind] selects which body runs. */
class MultiLambda(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {

    /**
     * Kind 20 reads a generic State whose value must be a Number and converts it, so a State
     * holding Int 3 yields 3.0f. Every other kind, kind 23 included, reads the primitive
     * FloatState directly.
     */
    fun floatValue(): Float = when (kind) {
        20 -> ((target as State<*>).value as Number).toFloat()
        else -> (target as FloatState).floatValue
    }

    /**
     * The result is Any?, so each caller must cast it to the type its kind produces. Any kind with
     * no branch here falls to the last branch, which expects a FilterMenuViewModel.
     */
    override fun invoke(): Any? = when (kind) {
        // Kinds 0 and 1 left this group: they were copies of OkHttp's certificate check (the
        // peer certificates as X509) and okio's ResourceFileSystem class-loader roots, which
        // OkHttp and okio serve themselves.
        2 -> target as ParametersHolder
        // Each runAction kind returns Unit rather than a value. Kind 22 has no branch of its own
        // in runAction and lands in that method's else branch.
        3 -> { runAction(); Unit }
        4 -> { runAction(); Unit }
        5 -> { runAction(); Unit }
        6 -> { runAction(); Unit }
        // Prefers "newuser" offers, then "upgrade", then "default", then the first offer;
        // returns the offer holding the lowest positive pricing phase value.
        7 -> {
            val plan = target as PlanEntry
            // ifEmpty turns an empty match list into null, so the elvis chain below moves on to
            // the next tag. The result is also null when the product details or their offer list
            // are null.
            fun offers(token: String): List<ProductDetails.SubscriptionOfferDetails>? =
                plan.productDetails?.subscriptionOfferDetails?.filter { token in it.offerTags }?.ifEmpty { null }
            // The last fallback wraps only the first offer in a list. With no offers at all the
            // list is empty, and the method returns null.
            val allOffers = offers("newuser") ?: offers("upgrade") ?: offers("default")
                ?: plan.productDetails?.subscriptionOfferDetails?.firstOrNull()?.let { listOf(it) } ?: emptyList()
            var bestOffer: ProductDetails.SubscriptionOfferDetails? = null
            if (allOffers.isNotEmpty()) {
                // Starting at Long.MAX_VALUE lets the first positive price found become the
                // current best.
                var bestPrice = Long.MAX_VALUE
                // The range 1..<bestPrice skips phases priced 0 and needs a strictly lower price,
                // so on a tie the earlier offer is kept. For example, offer A has phases 0 and
                // 9990000 and offer B has 4990000: A becomes best at 9990000, then B replaces it.
                allOffers.forEach { offer -> offer.pricingPhases.pricingPhaseList.forEach { p -> if (p.priceAmountMicros in 1..<bestPrice) { bestPrice = p.priceAmountMicros; bestOffer = offer } } }
            }
            // The result is null when there are no offers or when every phase is priced 0.
            bestOffer
        }
        // The layout is inflated with no parent and not attached. Each required child is looked up
        // on the new root, and a missing id throws with its resource name.
        8 -> { val fr = target as ConfirmDialogFragment; val root = fr.layoutInflater.inflate(R.layout.dialog_confirm, null, false); ConfirmDialogBinding(root as LinearLayout, root.requireChild(R.id.tvCancel) as TextView, root.requireChild(R.id.tvConfirm) as TextView, root.requireChild(R.id.tvContent) as TextView, root.requireChild(R.id.tvTitle) as TextView, root.requireChild(R.id.vCancel) as LinearLayout, root.requireChild(R.id.vConfirm) as LinearLayout) }
        9 -> {
            val fr = target as SelectTierSheet
            val root = fr.layoutInflater.inflate(R.layout.action_select_enhance_mode_dialog, null, false)
            val close = root.requireChild(R.id.ibClose) as ImageButton
            val selectedImage = root.requireChild(R.id.ivSelectedImage) as AppCompatImageView
            val layoutFree = root.requireChild(R.id.layoutFree) as LinearLayout
            val layoutPro = root.requireChild(R.id.layoutPro) as ConstraintLayout
            // These two lookups keep no value, but they still throw if either id is absent from
            // the layout.
            root.requireChild(R.id.tvProSubtitle) as TextView
            root.requireChild(R.id.tvProTitle) as TextView
            SelectEnhanceModeDialogBinding(root as ScrollView, close, selectedImage, layoutFree, layoutPro)
        }
        10 -> { val fr = target as ErrorDialog; val root = fr.layoutInflater.inflate(R.layout.error_popup, null, false); ErrorPopupBinding(root as ConstraintLayout, root.requireChild(R.id.imgMain) as ImageView, root.requireChild(R.id.tvContent) as TextView, root.requireChild(R.id.tvTitle) as TextView, root.requireChild(R.id.vGoSetting) as LinearLayout) }
        // Kind 11 wraps the loading layout's text and spinner image in an ItemTitleIconBinding.
        11 -> { val fr = target as LoadingDialog; val root = fr.layoutInflater.inflate(R.layout.loading_dialog, null, false); ItemTitleIconBinding(root as ConstraintLayout, root.requireChild(R.id.vContent) as TextView, root.requireChild(R.id.vSpinner) as ImageView) }
        12 -> {
            val fr = target as ConfirmDialog
            val root = fr.layoutInflater.inflate(R.layout.dialog_permission, null, false)
            // The image and text are only checked for presence; the binding keeps just the root
            // and the two buttons.
            root.requireChild(R.id.imgPermission) as ImageView
            root.requireChild(R.id.tvPermission) as TextView
            val cancel = root.requireChild(R.id.vCancel) as LinearLayout
            val goSetting = root.requireChild(R.id.vGoSetting) as LinearLayout
            TwoPanelBinding(root as ConstraintLayout, cancel, goSetting)
        }
        13 -> {
            val fr = target as SelectTierSheet
            val root = fr.layoutInflater.inflate(R.layout.download_enhance_image_selection_dialog, null, false)
            // The dividers are found as plain Views and are only cast to ImageView when the
            // binding is built.
            val divider = root.requireChild(R.id.divider)
            val divider2 = root.requireChild(R.id.divider2)
            // The icons, badge and text views below are checked for presence but are not passed to
            // the binding.
            root.requireChild(R.id.ivBestIcon) as ImageView
            root.requireChild(R.id.ivIcon) as ImageView
            root.requireChild(R.id.ivProBadge) as ImageView
            root.requireChild(R.id.textBestQuality) as TextView
            root.requireChild(R.id.textDescriptionBest) as TextView
            root.requireChild(R.id.textDescriptionFree) as TextView
            root.requireChild(R.id.textFree) as TextView
            root.requireChild(R.id.tvFreeBadge) as TextView
            val sale = root.requireChild(R.id.tvSale) as TextView
            val free = root.requireChild(R.id.vFree) as ConstraintLayout
            val pro = root.requireChild(R.id.vPro) as ConstraintLayout
            DownloadEnhanceImageSelectionDialogBinding(root as ConstraintLayout, divider as ImageView, divider2 as ImageView, sale, free, pro)
        }
        14 -> { val fr = target as ImagePreviewDialog; val root = fr.layoutInflater.inflate(R.layout.dialog_common, null, false); CommonDialogBinding(root as LinearLayout, root.requireChild(R.id.ivIcon) as ImageView, root.requireChild(R.id.tvContent) as TextView, root.requireChild(R.id.tvTitle) as TextView, root.requireChild(R.id.vPrimary) as AppCompatButton, root.requireChild(R.id.vSecondary) as AppCompatButton) }
        // Kind 15 gives the controller a click handler that is built on the same activity.
        15 -> { val a = target as NorviTraEditorPreviewActivity; AdjustMenuEpoxyController(a, NorviTraPreviewClickHandler(a, 0)) }
        16 -> { runAction(); Unit }
        17 -> {
            val fr = target as LoadingDialogFragment
            val root = fr.layoutInflater.inflate(R.layout.save_image_success_dialog, null, false)
            val content = root.requireChild(R.id.vContent) as TextView
            // The spinner must exist in the layout, but only the content text goes into the
            // TitleBinding.
            root.requireChild(R.id.vSpinner) as ImageView
            TitleBinding(root as ConstraintLayout, content)
        }
        18 -> { runAction(); Unit }
        19 -> { runAction(); Unit }
        // Kinds 20 and 23 both return a boxed Float; floatValue reads State for 20 and FloatState
        // for 23.
        20 -> floatValue()
        21 -> { runAction(); Unit }
        22 -> { runAction(); Unit }
        23 -> floatValue()
        // Kinds 24 and 26 to 29 left this group: the photo editor's FilterMenuView,
        // EditorMainBottomNavigationView, StickerMenuView, StickerFragment and TextItemFragment
        // build their epoxy controllers and callbacks themselves.
        // Kind 25: FilterMenuViewModel's filter holder. The view model keeps its context private;
        // it is the application context.
        else -> { target as FilterMenuViewModel; FilterLazyHolder(AppContextHolder.get()) }
    }

    /**
     * Runs the side effect for each action kind, and kinds with no branch of their own fall to the
     * survey skip.
     */
    fun runAction() {
        when (kind) {
            3 -> { target as BaseToolActivity }
            // The slider's zoom engine may zoom up to 4.0 (type 0 is ZoomApi.TYPE_ZOOM).
            4 -> { ((target as BeforeAfterImageSlider).binding.zoomLayout as SnapZoomLayout).engine.setMaxZoom(4.0f, 0) }
            // Kind 5 handles the close tap on a snack message.
            5 -> {
                val message = target as SnackMessage
                // The message is dismissed before the tap-close event is logged.
                message.dismiss()
                // The ?. call skips logging when the message has no action handler.
                message.onActionClicked?.logEvent()
            }
            6 -> {
                val listener = (target as SnapLayerImageView).listener
                // With no listener, nothing happens. A listener of any type other than
                // LayerTransformListener throws on the cast.
                if (listener != null) {
                    val layerListener = listener as LayerTransformListener
                    val fragment = layerListener.fragment
                    // The reset runs in the fragment's lifecycleScope, so it is cancelled once
                    // that lifecycle is destroyed.
                    fragment.lifecycleScope.launch(block = ResetTransformCoroutine(fragment, layerListener.layerView, null) as suspend CoroutineScope.() -> Unit)
                }
            }
            16 -> { (target as AnimeResultActivity).finish() }
            // HomeComposeActivity has no backToHome any more; its back handling leaves home the same way.
            18 -> { (target as HomeComposeActivity).onBackPressed() }
            // The onboarding-shown mark is launched in viewModelScope and is cancelled if the view
            // model is cleared first.
            19 -> { val h = target as PopupViewModel; h.viewModelScope.launch(block = MarkHomeOnboardingShown(h, null) as suspend CoroutineScope.() -> Unit) }
            // The else branch below launches the selection clear asynchronously, then logs the
            // skip event at once with an empty Bundle, without waiting for the clear to finish.
            21 -> { (target as OnboardingActivity).finish() }
            else -> { val vm = target as SurveyViewModel; vm.viewModelScope.launch { clearSelectionCoroutine(vm, 0L) }; Firebase.analytics.logEvent("ONBOARD_SURVEY_CLICK_SKIP", Bundle()) }
        }
    }

    // Finds a required child view, failing with its resource name when it is missing.
    private fun View.requireChild(id: Int): View =
        ViewBindings.findChildViewById<View>(this, id) ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
}
