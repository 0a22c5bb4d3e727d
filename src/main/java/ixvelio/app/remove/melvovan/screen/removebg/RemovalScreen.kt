package ixvelio.app.remove.melvovan.screen.removebg

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import removebg.RmBackgroundViewModel

/*
 * What DetectAndRemoveBackgroundActivity calls beside its base screen: the cut-out going back to
 * the layer editor that opened it (FROM_EDITOR), its progress and its screen-view event.
 */

/** Hands the cut-out ([RmBackgroundViewModel]'s) back as "data" and closes the screen. */
fun DetectAndRemoveBackgroundActivity.startToolActivity(cutout: Uri, mask: Uri, background: Uri?) {
    val data = (getToolViewModel() as RmBackgroundViewModel).removedImage.value ?: return
    setResult(Activity.RESULT_OK, Intent().putExtra("data", data))
    finish()
}

fun DetectAndRemoveBackgroundActivity.showProgress() = showLoadingIfStarted("")

fun DetectAndRemoveBackgroundActivity.hideProgress() = dismissLoadingDialog()

fun FirebaseAnalytics.trackScreenView() =
    logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to "DetectAndRemoveBackground"))
