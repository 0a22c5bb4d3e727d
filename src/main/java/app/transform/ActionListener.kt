/*
 * Routes each incoming argument to an action picked by the integer kind, which also fixes what
 * type the owner must be. invoke(Any?) is the entry point: each kind casts p1 and either handles
 * it inline or passes it to one of the typed helpers invoke(String), invoke(Boolean), onViewEvent
 * or submitItems. Those helpers switch on the same kind again to find their owner. Owner and kind
 * are fixed at construction and must agree, or the owner cast throws ClassCastException. Most
 * kinds return Unit; kinds 1 and 21 and the fallback branch return a Boolean, and kind 4 returns a
 * GalleryImage or null.
 */
package app.transform

import android.content.ContentUris
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import app.lanrevan.BaseToolActivity

import app.passport.PassportUiState
import app.passport.PlanTier
import app.passport.SaveOptionsSheet

import app.lazyview.SnackConfig
import app.lazyview.SnackMessage
import app.lazyview.ToastStyle

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import eq.GalleryImage
import services.ServiceItem

import app.uistate.ErrorUiState

import ui.lifecycle.BaseFragment

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope

import androidx.navigation.NavController

import app.popup.SavedImageDialogFragment

import app.belrotro.ProcessingStateJob

import kotlin.jvm.internal.Lambda

import ns.ApplyBitmapTask


import ixvelio.app.remove.customview.layer.SnapLayerImageView
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.editor.onboarding.VelvaVelResultFragment
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.crop.CropOption
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoInfo
import ixvelio.app.remove.screen.profilephoto.SaveGalleryUiModel
import ixvelio.app.remove.screen.restore.RestorationActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationGenMoreView
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicInsertFragment
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerLayout

import melvovan.insertlayer.CollectionFragment

import app.premium.Subscription
import app.premium.VelvaVelPremiumSheet

import app.compose.CountryAwareViewModel

import app.analytics.AnalyticsEvent
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import timber.log.Timber
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// The type number decides which owner this callback serves and how the argument is handled.
class ActionListener(val owner: Any, val type: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The cast of p1 in each branch is the only type check, so a caller must pass the argument
     * type that its kind expects. Kinds that share a helper, such as 0, 6, 20 and 25 through
     * onViewEvent, differ only in what that helper does with their owner.
     */
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                onViewEvent(p1 as View)
                return Unit
            }
            1 -> {
                val item = p1 as ServiceItem
                val excludedIds = (owner as SavedImageDialogFragment).tools
                // When the owner's tools is null, contains is never called and e0 receives null
                // instead of a Boolean. The value returned is the negation of whatever e0 answers.
                return !com.android.billingclient.api.b_2.e0(excludedIds?.contains(item.toolId))
            }
            2 -> {
                invoke(p1 as String)
                return Unit
            }
            3 -> {
                val option = p1 as PlanTier
                // Ordinal 0 logs the free event and ordinal 1 logs the pro event. Any higher
                // ordinal logs nothing, but the state update below still runs for every tier.
                val ordinal = option.ordinal
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        val bundle = Bundle()
                        Firebase.analytics.logEvent("PASSPORT_MAKER_SAVE_OPTION_CLICK_PRO", bundle)
                    }
                } else {
                    val bundle2 = Bundle()
                    Firebase.analytics.logEvent("PASSPORT_MAKER_SAVE_OPTION_CLICK_FREE", bundle2)
                }
                val viewModel = (owner as SaveOptionsSheet).viewModel
                // Retry until the state update wins the compare-and-set
                while (true) {
                    // The current value is read again on each pass, so a concurrent writer's
                    // billingPlan and template are kept. Only the first field is replaced by the
                    // chosen option.
                    val uiState = viewModel.uiState2
                    val value = uiState.value
                    if (uiState.compareAndSet(value, PassportUiState(option, (value as PassportUiState).billingPlan, value.template))) {
                        return Unit
                    }
                }
            }
            4 -> {
                // A missing column makes getColumnIndex return -1, and a null _id makes l0!!
                // throw. Both failures end in the catch block, so the row yields null instead of
                // an image.
                val cursor = p1 as Cursor
                var image: Any? = null
                try {
                    val nameIndex = cursor.getColumnIndex("bucket_display_name")
                    // A null bucket name becomes an empty string, and a null date_added further
                    // down becomes 0L. Neither null drops the row.
                    val s0: String = (if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)) ?: ""
                    val idIndex = cursor.getColumnIndex("_id")
                    val l0: Long? = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                    // The row id is appended as the last path segment of the external images URI.
                    // For example, id 42 gives that URI followed by /42.
                    val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, l0!!)
                    val dateIndex = cursor.getColumnIndex("date_added")
                    val l02: Long? = if (cursor.isNull(dateIndex)) null else cursor.getLong(dateIndex)
                    image = GalleryImage(s0, uri, l02 ?: 0L)
                } catch (e2: Exception) {
                    val logger = Timber
                    logger.i("LogService")
                    logger.e(e2, "Unable to getImage from cursor")
                }
                // This is null whenever any step in the try block threw, because the assignment to
                // image is the last statement there.
                return image
            }
            5 -> {
                invoke(p1 as Boolean)
                return Unit
            }
            6 -> {
                onViewEvent(p1 as View)
                return Unit
            }
            7 -> {
                invoke(p1 as Boolean)
                return Unit
            }
            8 -> {
                invoke(p1 as Boolean)
                return Unit
            }
            9 -> {
                // The argument is accepted as any Number and converted to Float, so an Int 3 is
                // stored as 3.0f.
                val floatValue = (p1 as Number).toFloat()
                (owner as MutableFloatState).floatValue = floatValue
                return Unit
            }
            10 -> {
                val scope = p1 as GraphicsLayerScope
                // The Animatable's current value is read each time the layer block runs, so the
                // rotation follows the running animation frame by frame.
                val floatValue2 = ((owner as Animatable<*, *>).value as Number).toFloat()
                scope.rotationZ = floatValue2
                return Unit
            }
            11 -> {
                invoke(p1 as String)
                return Unit
            }
            // Kinds 12 and 14 to 18 left this group: the photo editor's menu views (AdjustMenuView,
            // EditorMainBottomNavigationView, StickerMenuView, TextMenuView) and its pager fragments
            // (StickerFragment, TextItemFragment) now build these callbacks themselves and report
            // to EditorActivity through their listener interfaces.
            13 -> {
                // The crop is applied to the editor view before logging. The event carries the
                // option id under the crop_option key.
                val cropOption = p1 as CropOption
                val activity = owner as EditorActivity
                activity.photoEditorView.setCropOption(cropOption)
                val id = cropOption.id
                val bundle5 = Bundle()
                bundle5.putAll(bundleOf(Pair("crop_option", id)))
                Firebase.analytics.logEvent("LOCAL_EDITOR_CLICK_CROP_OPTION", bundle5)
                return Unit
            }
            19 -> {
                // A pro subscription returns without any action. Only a non-pro result closes the
                // screen.
                if (!(p1 as Subscription).isPro) {
                    val premiumPlanActivity = owner as PremiumPlanActivity
                    // The home screen is opened before onClose so navigation is queued before the
                    // screen shuts.
                    // PremiumViewModel has no navigation or close hooks here: the home is started
                    // directly and the screen finishes.
                    if (premiumPlanActivity.intent.getBooleanExtra("should_open_home_screen_after_close", false)) {
                        // The extra defaults to false, so an intent without it finishes the screen
                        // without opening the home activity.
                        premiumPlanActivity.startActivity(Intent(premiumPlanActivity, HomeComposeActivity::class.java))
                    }
                    premiumPlanActivity.finish()
                }
                return Unit
            }
            20 -> {
                onViewEvent(p1 as View)
                return Unit
            }
            21 -> {
                val model = p1 as SaveGalleryUiModel
                val photoInfo = owner as ProfilePhotoInfo
                // The comparison uses equals, so the result depends on ProfilePhotoInfo's equality
                // rather than on reference identity.
                return model.photoInfo == photoInfo
            }
            22 -> {
                invoke(p1 as Boolean)
                return Unit
            }
            23 -> {
                invoke(p1 as Boolean)
                return Unit
            }
            24 -> {
                val errorState = p1 as ErrorUiState
                val fragment = owner as BaseFragment
                // A detached fragment has a null activity, and a host that is not a
                // BaseToolActivity fails the safe cast. In both cases the error state is dropped
                // silently.
                val activity2 = fragment.activity
                (activity2 as? BaseToolActivity)?.handleErrorState(errorState)
                return Unit
            }
            25 -> {
                onViewEvent(p1 as View)
                return Unit
            }
            26 -> {
                // A null bitmap is ignored. Otherwise ApplyBitmapTask runs in the view model's
                // scope, so it is cancelled when that view model is cleared.
                val bitmap = p1 as Bitmap?
                if (bitmap != null) {
                    val viewModel = (owner as MelvoVanRemoveBackgroundMainEditorActivity).toolViewModel
                    viewModel.viewModelScope.launch(block = ApplyBitmapTask(viewModel, bitmap, null))
                }
                return Unit
            }
            27 -> {
                // Kinds 27 and 28 take the same path; submitItems picks the fragment by kind.
                submitItems(p1 as List<*>)
                return Unit
            }
            28 -> {
                submitItems(p1 as List<*>)
                return Unit
            }
            else -> {
                val view2 = p1 as View
                // Visibility 0 is View.VISIBLE. The result is true only for a visible child that
                // is not the layout's background view.
                return view2.getVisibility() == 0 && view2 != (owner as LayerLayout).getBackgroundView()
            }
        }
    }

    /**
     * Kind 2 passes the string to the country view model. Every other kind that reaches here
     * treats the owner as a NavController, so "intro" navigates to the route "walk_though/intro".
     */
    fun invoke(s: String) = when (type) {
        2 -> {
            (owner as CountryAwareViewModel).selectCountry(s)
        }
        else -> {
            (owner as NavController).navigate("walk_though/$s")
        }
    }

    /**
     * A true flag grants the reward through the owner's view model. A false flag shows a warning
     * snack, except for kind 7, which does nothing on false. The else branch serves kind 23.
     */
    fun invoke(rewarded: Boolean) {
        when (type) {
            5 -> if (rewarded) {
                (owner as AnimeResultActivity).viewModel().onAdRewarded()
            } else {
                // Kinds 5, 8 and 22 and the fallback build the same warning snack. They differ
                // only in the activity used to load the string and to host the snack. The three
                // events are attached to launch, auto-dismiss and tap-close.
                val config = SnackConfig()
                config.action = ToastStyle.WARNING
                val activity = owner as AnimeResultActivity
                val string = activity.getString(ixvelio.app.remove.R.string.toast_not_watch_ads)
                config.message = string
                config.iconRes = ixvelio.app.remove.R.drawable.ic_warning
                config.normalTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                config.disabledTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                config.pressedTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                SnackMessage.show(SnackMessage(config), activity)
            }
            7 -> if (rewarded) {
                val fragment = owner as VelvaVelResultFragment
                val viewModel = fragment.resultViewModel
                // The processing job runs in the result view model's scope, so it stops if that
                // view model is cleared before it finishes.
                viewModel.viewModelScope.launch { ProcessingStateJob(viewModel).run() }
            }
            8 -> if (rewarded) {
                (owner as EnhanceImageActivity).viewModel().onAdRewarded()
            } else {
                val config = SnackConfig()
                config.action = ToastStyle.WARNING
                val activity = owner as EnhanceImageActivity
                val string = activity.getString(ixvelio.app.remove.R.string.toast_not_watch_ads)
                config.message = string
                config.iconRes = ixvelio.app.remove.R.drawable.ic_warning
                config.normalTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                config.disabledTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                config.pressedTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                SnackMessage.show(SnackMessage(config), activity)
            }
            22 -> if (rewarded) {
                (owner as RestorationActivity).viewModel().onAdRewarded()
            } else {
                val config = SnackConfig()
                config.action = ToastStyle.WARNING
                val activity = owner as RestorationActivity
                val string = activity.getString(ixvelio.app.remove.R.string.toast_not_watch_ads)
                config.message = string
                config.iconRes = ixvelio.app.remove.R.drawable.ic_warning
                config.normalTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                config.disabledTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                config.pressedTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                SnackMessage.show(SnackMessage(config), activity)
            }
            else -> if (rewarded) {
                (owner as RestyleActivity).viewModel().onAdRewarded()
            } else {
                val config = SnackConfig()
                config.action = ToastStyle.WARNING
                val activity = owner as RestyleActivity
                val string = activity.getString(ixvelio.app.remove.R.string.toast_not_watch_ads)
                config.message = string
                config.iconRes = ixvelio.app.remove.R.drawable.ic_warning
                config.normalTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                config.disabledTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                config.pressedTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                SnackMessage.show(SnackMessage(config), activity)
            }
        }
    }

    /**
     * Kind 0 mirrors a view's transform, kinds 6 and 20 expand a bottom sheet, and any other kind
     * forwards the click.
     */
    fun onViewEvent(view: View) {
        when (type) {
            0 -> {
                val snapLayerImageView = owner as SnapLayerImageView
                // Translation, scale and rotation are copied from the moved view so the image
                // layer stays on top of it. Pivot and alpha are not copied.
                val imgLayer = snapLayerImageView.binding.image as ImageView
                imgLayer.translationX = view.translationX
                imgLayer.translationY = view.translationY
                imgLayer.scaleX = view.scaleX
                imgLayer.scaleY = view.scaleY
                imgLayer.rotation = view.rotation
            }
            6 -> {
                val dialog = (owner as BottomSheetDialogFragment).dialog
                // The sheet is found through Material's design_bottom_sheet frame id. If the
                // dialog or that frame is missing, the behavior is null and nothing changes.
                val bottomSheetBehavior = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { BottomSheetBehavior.from(it) }
                if (bottomSheetBehavior != null) {
                    // State 3 is BottomSheetBehavior.STATE_EXPANDED. The peek height is set to the
                    // view's measured height, so a collapse still shows the whole view; a view not
                    // yet measured gives 0.
                    bottomSheetBehavior.state = 3
                    bottomSheetBehavior.peekHeight = view.measuredHeight
                }
            }
            20 -> {
                val dialog = (owner as VelvaVelPremiumSheet).dialog
                // This is the same sheet expansion as kind 6, but the owner is cast to
                // VelvaVelPremiumSheet rather than the general dialog fragment type.
                val bottomSheetBehavior = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { BottomSheetBehavior.from(it) }
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.state = 3
                    bottomSheetBehavior.peekHeight = view.measuredHeight
                }
            }
            else -> {
                // A view with no click listener set ignores the event instead of throwing.
                val clickListener = (owner as BackgroundGenerationGenMoreView).clickListener
                if (clickListener != null) {
                    clickListener.onClick(view)
                }
            }
        }
    }

    /**
     * Assigning items hands the whole list to the controller each time. Kind 27 targets
     * CollectionFragment's controller and any other kind targets GraphicInsertFragment's
     * controller.
     */
    fun submitItems(list: List<*>) {
        when (type) {
            27 -> {
                ((owner as CollectionFragment).itemController as BaseListEpoxyController<Any?>).items = list
            }
            else -> {
                ((owner as GraphicInsertFragment).itemController as BaseListEpoxyController<Any?>).items = list
            }
        }
    }
}
