package ixvelio.app.remove.screen.picker

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import app.template.ui.TemplateCategoryFragment
import app.melvovan.home.CutoutHomeFragment
import app.billing.RemoteConfigManager
import section.SectionController
import section.SectionFragment
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoCallbacks
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoColorEpoxyController
import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView
import ixvelio.app.remove.screen.restore.RestorationActivity
import ixvelio.app.remove.screen.setting.editor.EditorSettingActivity
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.addtext.TextStyleFragment
import ixvelio.app.remove.melvovan.screen.home.category.TemplateCategoryItemController

// Several small actions and lazy values sharing one class; [kind] selects which one runs.
class PickerActionLambda(
    private val target: Any,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Opens this app's system settings page, where the user can grant permissions that
                // were denied.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // The "package" scheme with the app's own package name points the settings screen
                // at this app.
                val uri = Uri.fromParts("package", (target as PermissionHelper).activity.getPackageName(), null as String?)
                intent.setData(uri)
                target.activity.startActivity(intent)
                Unit
            }
            // A value that is created lazily rather than an action; the caller keeps the returned
            // helper.
            1 -> PermissionHelper(target as SimpleImagePickerActivity)
            2 -> {
                val activity = target as ProfilePhotoActivity
                val controller = ProfilePhotoColorEpoxyController()
                val profilePhotoConfig = RemoteConfigManager.getProfilePhotoConfig()
                val colors = profilePhotoConfig.colors
                // A null colour list from remote config becomes empty, so the controller never
                // holds null.
                controller.colors = colors ?: emptyList()
                controller.callbacks = ProfilePhotoCallbacks(activity, 0)
                val firstColor = controller.colors.firstOrNull()
                // With no colours, nothing is selected and the preview card keeps its current
                // background.
                if (firstColor != null) {
                    controller.selectedItem = firstColor
                    // Remote-config colours go through Color.parseColor, so a malformed entry
                    // throws here.
                    val color = Color.parseColor(firstColor)
                    activity.binding.previewCard.setCardBackgroundColor(color)
                }
                controller
            }
            3 -> {
                val view = target as EditBackgroundView
                val listener = view.backgroundTransformListener
                // Without a listener, the current transform is not computed at all.
                if (listener != null) {
                    val bgItem = EditBackgroundView.currentBackgroundTransform(view)
                    listener.invoke(bgItem)
                }
                Unit
            }
            4 -> {
                (target as RestorationActivity).finish()
                Unit
            }
            5 -> {
                (target as EditorSettingActivity).finish()
                Unit
            }
            6 -> SectionController(target as SectionFragment)
            7 -> {
                (target as MelvoVanRemoveBackgroundMainEditorActivity).finish()
                Unit
            }
            8 -> {
                val textStyleFragment = target as TextStyleFragment
                // The list is switched first, and then the click event is logged with an empty
                // bundle.
                textStyleFragment.switchToStyleList()
                val bundle = Bundle()
                Firebase.analytics.logEvent("SNAP_BG_TEXT_EDITOR_CLICK_SHOW_ALL", bundle)
                Unit
            }
            9 -> {
                val fragment = target as TemplateCategoryFragment
                val selectedCategory = fragment.selectedCategory()
                // With no selected category, null is passed on rather than skipping the
                // controller.
                val item = if (selectedCategory != null) com.facebook.appevents.j_2.R(selectedCategory) else null
                val categoryFlag = com.android.billingclient.api.b_2.e0(item)
                TemplateCategoryItemController(categoryFlag)
            }
            else -> {
                val fragment = target as CutoutHomeFragment
                // Any kind not listed above lands here, so an unknown kind casts the target to
                // CutoutHomeFragment.
                fragment.viewModel.reload()
                Unit
            }
        }
    }
}
