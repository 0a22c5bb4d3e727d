/*
 * Receives an activity result and, on success, asks the editor's view model to save the image at
 * BEST quality.
 */
package app.lanrivel;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.lazyview.ResultObserver;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RevertResultListener implements ResultObserver, ActivityResultCallback {
    public final RemoveObjectActivity activity;

    public RevertResultListener(RemoveObjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        int requestCode = RemoveObjectActivity.REQUEST_CODE;
        RemoveObjectActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // -1 is Android's Activity.RESULT_OK; a canceled result or any other code leaves the image
        // unsaved.
        if (result.getResultCode() == -1) {
            activity.getViewModel().saveImage(QualityLevel.BEST);
        }
    }
}
