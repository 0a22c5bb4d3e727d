/*
 * Routes every callback of the remove-background screen through one function whose behaviour is
 * fixed by the action code given at construction. Code 0 draws the preview pair, 1 delivers the
 * finished image, 2 toggles the error group, and any other code treats the parameter as a clicked
 * View. Click codes 3, 4 and 5 log an analytics event and then cancel, retry, or finish with
 * result code 2. Every remaining code logs a guideline event and opens PhotoGuideBottomSheet.
 */
package app.common

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.updateLayoutParams
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.lanrevan.ActionCallback
import passport.photoguide.PhotoGuideBottomSheet
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData
import units.Dimens

/**
 * Handles callbacks from NorviTraRemoveBackgroundActivity, selected by [action].
 */
class RemoveBackgroundHandler(
    private val activity: NorviTraRemoveBackgroundActivity,
    private val action: Int
) : Function1<Any?, Unit> {

    /**
     * Reached only for codes other than 0, 1 and 2, so the else branch here covers every such code
     * except 3, 4 and 5.
     */
    private fun onClick(view: View) {
        when (action) {
            3 -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("PASSPORT_MAKER_REMOVE_BG_CLICK_CANCEL", bundle)
                activity.finish()
            }
            4 -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("PASSPORT_MAKER_REMOVE_BG_CLICK_RETRY", bundle)
                activity.retry()
            }
            5 -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("PASSPORT_MAKER_REMOVE_BG_CLICK_CHOOSE_ANOTHER_IMAGE", bundle)
                // Result code 2 is set before finishing, unlike cancel, which finishes without
                // setting a result.
                activity.setResult(2)
                activity.finish()
            }
            else -> {
                val bundle = Bundle()
                Firebase.analytics.logEvent("PASSPORT_MAKER_REMOVE_BG_CLICK_READ_GUIDELINE", bundle)
                PhotoGuideBottomSheet().show(activity.supportFragmentManager, null)
            }
        }
    }

    override fun invoke(param: Any?) {
        when (action) {
            0 -> {
                // Update UI with result
                val result = param as Pair<*, *>? ?: return
                val bitmap = result.component1() as Bitmap
                val booleanValue = result.component2() as Boolean
                activity.binding.lottieScanPreview.setImageBitmap(bitmap)
                // Preview spans the screen width minus 32dp on each side, keeping the bitmap's aspect ratio
                val previewWidth = activity.resources.displayMetrics.widthPixels - Dimens.dpToPx(32f) * 2
                // Example: an 800 by 1000 bitmap with a previewWidth of 1000 gets a height of
                // 1250.
                val previewHeight = bitmap.height.toFloat() / bitmap.width * previewWidth
                activity.binding.lottieScanPreview.updateLayoutParams {
                    width = previewWidth
                    height = previewHeight.toInt()
                }
                // True comes from PassportPhotoComposer's processed image, and false from the raw
                // preview set before upload.
                if (booleanValue) {
                    activity.binding.tvMessage.text = activity.getString(R.string.common_done)
                    activity.binding.lottieScanPreview.setBackgroundResource(R.drawable.im_transparent_bg)
                } else {
                    activity.binding.tvMessage.text =
                        activity.getString(R.string.popup_loading_processing_remove_background)
                    activity.binding.lottieScanPreview.foreground = null
                    activity.binding.lottieScanPreview.setBackgroundResource(0)
                }
            }
            1 -> {
                val data = param as NorviTraRemovedImageData? ?: return
                val adManager = activity.adManager
                // The same callback is handed to the ad loader when an ad is due, or invoked at
                // once with true otherwise.
                val callback = ActionCallback(16, activity, data)
                if (adManager.shouldShowAd()) {
                    adManager.adLoader.show(activity, callback)
                } else {
                    callback.invoke(true)
                }
            }
            2 -> {
                // The parameter must be a non-null Boolean, and the error group is visible only
                // while it is true.
                val hasError = param as Boolean
                activity.binding.groupError.isInvisible = !hasError
            }
            3 -> onClick(param as View)
            4 -> onClick(param as View)
            5 -> onClick(param as View)
            else -> onClick(param as View)
        }
    }
}
