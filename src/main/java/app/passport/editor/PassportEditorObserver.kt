/*
 * Reacts to editor events chosen by an integer kind, with invoke casting its argument and routing
 * it. Kinds 0, 1 and 4 handle loaded lists for the layer controller, the cloth controller and the
 * save results. Kinds 2 and 3 show a cloth or backdrop bitmap. Kinds 5 to 7 handle view clicks:
 * back, save after permission, and the photo guide. Any other kind takes the PlanTier chosen in
 * the save options sheet. It then hands a PassportEditorActions of kind 7 or 6, whose action is
 * proceedToSave, to the purchase coroutine or to the standard save gate.
 */
package app.passport.editor

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import callbacks.ActivityCallback
import passport.photoguide.PhotoGuideBottomSheet
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.passport.FragmentResultDispatcher
import app.passport.PlanTier
import app.passport.SaveOptionsSheet
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

class PassportEditorObserver(private val activity: NorviTraEditorActivity, private val kind: Int) : (Any?) -> Unit {

    fun onViewClick(view: View) {
        when (kind) {
            5 -> activity.onBackPressed()
            // Saving runs only if permission is granted; PassportEditorActions of kind 5 then goes
            // through invoke to the save branch of action.
            6 -> activity.pickerHelper.requestPermissions({ granted ->
                if (granted) PassportEditorActions(activity, 5)()
            }, false)
            else -> {
                PhotoGuideBottomSheet().show(activity.getSupportFragmentManager(), null)
                Firebase.analytics.logEvent("PASSPORT_MAKER_EDITOR_CLICK_GUIDE", Bundle())
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun onItemsLoaded(list: List<*>?) {
        when (kind) {
            0 -> if (list!!.isNotEmpty()) {
                activity.layerController.setDataAndAutoSelect(list as List<ClothItem>)
            }
            1 -> if (list!!.isNotEmpty()) {
                activity.clothController.items = list as List<ClothItem>
            }
            else -> if (!list.isNullOrEmpty()) {
                var datas = list ?: emptyList<Any>()
                var fm = activity.getSupportFragmentManager()
                var template = activity.template
                var demo = (datas as Collection<SaveImageResult>).toTypedArray()
                var listener = PassportEditorObserver(activity, 8)
                // The "save_option" listener is registered against the activity before the sheet
                // is shown, so the sheet's result reaches an observer of kind 8.
                fm.setFragmentResultListener("save_option", activity, FragmentResultDispatcher(0, listener))
                var saveOption = SaveOptionsSheet()
                var paramsOf = bundleOf("template" to template, "demo" to demo)
                saveOption.setArguments(paramsOf)
                saveOption.show(fm, null)
            }
        }
    }

    fun invoke(bitmap: Bitmap?) {
        when (kind) {
            2 -> {
                activity.binding.imCloth.setImageBitmap(bitmap)
                var clothView = activity.binding.imCloth
                // A null bitmap hides the cloth view with GONE rather than leaving an empty view
                // in the layout.
                clothView.setVisibility(if (bitmap != null) View.VISIBLE else View.GONE)
                if (bitmap != null) {
                    var layoutParams = activity.binding.imCloth.getLayoutParams() as ConstraintLayout.LayoutParams
                    // The constraint ratio follows the bitmap, so a 600 by 800 bitmap gives
                    // "600:800" and the view takes the cloth image's shape.
                    layoutParams.dimensionRatio =
                        java.lang.String.valueOf(bitmap.getWidth()) + ":" + java.lang.String.valueOf(
                            bitmap.getHeight()
                        )
                    activity.binding.imCloth.setLayoutParams(layoutParams)
                }
            }
            else -> activity.binding.imBackdrop.setImageBitmap(bitmap)
        }
    }

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> onItemsLoaded(o as List<*>?)
            1 -> onItemsLoaded(o as List<*>?)
            2 -> invoke(o as Bitmap?)
            3 -> invoke(o as Bitmap?)
            4 -> onItemsLoaded(o as List<*>?)
            5 -> onViewClick(o as View)
            6 -> onViewClick(o as View)
            7 -> onViewClick(o as View)
            else -> {
                val plan = o as PlanTier
                // Only ordinals 0 and 1 act; any other plan tier does nothing.
                when (plan.ordinal) {
                    1 -> {
                        val viewModel = activity.viewModel
                        (
                            viewModel
                        ).viewModelScope.launch { PurchaseProductCoroutine(
                            viewModel, activity, PassportEditorActions(activity, 7)
                        )() }
                    }

                    0 -> activity.saveGate.launchStandard(activity, ActivityCallback(11,
                        PassportEditorActions(activity, 6), activity))
                }
            }
        }
    }

}
