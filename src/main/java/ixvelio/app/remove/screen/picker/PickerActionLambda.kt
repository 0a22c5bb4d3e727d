/*
 * Runs one of several unrelated picker and editor actions, or builds one object, chosen by kind
 * and applied to a target cast to the type that kind expects. The actions return Unit, while kinds
 * 1 and 9 return a newly built object, so a caller must know which kind it built before it uses
 * the result. A target of the wrong type fails with ClassCastException only when invoked, not when
 * constructed.
 */
package ixvelio.app.remove.screen.picker

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import app.template.ui.TemplateCategoryFragment
import ixvelio.app.remove.screen.restore.RestorationActivity
import ixvelio.app.remove.screen.setting.editor.EditorSettingActivity
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.remove.melvovan.screen.home.category.TemplateCategoryItemController

// Several small actions and lazy values sharing one class; [kind] selects which one runs.
// Kinds 2 (the passport colour controller), 3 (the edit-background transform) and 6 (the
// custom-size dialog's params) left this group: ProfilePhotoCallbacks,
// EditBackgroundView.currentBackgroundTransform and section.SectionController are in no file.
class PickerActionLambda(
    private val target: Any,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        // Any kind not listed here, 2, 3 and 6 among them, falls to the last branch and returns
        // Unit.
        return when (kind) {
            0 -> {
                // Opens the system app-details settings screen for this app through a package: URI
                // built from the helper activity's package name, where the user can grant
                // permissions by hand.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val uri = Uri.fromParts("package", (target as PermissionHelper).activity.getPackageName(), null as String?)
                intent.setData(uri)
                target.activity.startActivity(intent)
                Unit
            }
            1 -> PermissionHelper(target as SimpleImagePickerActivity)
            4 -> {
                (target as RestorationActivity).finish()
                Unit
            }
            5 -> {
                (target as EditorSettingActivity).finish()
                Unit
            }
            7 -> {
                (target as MelvoVanRemoveBackgroundMainEditorActivity).finish()
                Unit
            }
            8 -> {
                val textStyleFragment = target as AddTextDialogFragment
                textStyleFragment.switchToStyleList()
                val bundle = Bundle()
                // After the switch to the style list, the show-all click is logged with an empty
                // parameter bundle.
                Firebase.analytics.logEvent("SNAP_BG_TEXT_EDITOR_CLICK_SHOW_ALL", bundle)
                Unit
            }
            9 -> {
                val fragment = target as TemplateCategoryFragment
                val selectedCategory = fragment.selectedCategory
                // With no selected category, null is passed on instead of the call being skipped.
                val item = if (selectedCategory != null) com.facebook.appevents.j_2.R(selectedCategory) else null
                val categoryFlag = com.android.billingclient.api.b_2.e0(item)
                TemplateCategoryItemController(categoryFlag)
            }
            // The cut-out home's list asks for the next page of template categories.
            10 -> (target as app.melvovan.home.CutoutHomeFragment).getViewModel().loadCategories()
            else -> Unit
        }
    }
}
