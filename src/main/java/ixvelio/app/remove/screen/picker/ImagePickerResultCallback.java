/*
 * Handles results from activities launched by the image picker, with the action code chosen at
 * construction picking the handler. Code 0 selects the camera file saved in the tool view model
 * and logs a camera event. Code 1 either closes the picker or switches to a named feature, and any
 * other code routes the stored camera URI onward. Every handler does nothing unless the result
 * code is -1, which is Activity.RESULT_OK.
 */
package ixvelio.app.remove.screen.picker;

import com.google.firebase.analytics.AnalyticsKt;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.firebase.Firebase;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickerResultCallback implements ActivityResultCallback {
   public final int action;
   public final ImagePickerActivity activity;

   public ImagePickerResultCallback(ImagePickerActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object o) {
      int action = this.action;
      ImagePickerActivity activity = this.activity;
      ActivityResult result = (ActivityResult) o;
      String newService = null;
      switch (action) {
         case 0:
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(result, "result");
            if (result.getResultCode() == -1) {
               File cameraFile = activity.getToolViewModel().cameraFile;
               // Without a saved camera file, nothing is selected and no event is logged.
               if (cameraFile != null) {
                  Uri uri = Uri.fromFile(cameraFile);
                  if (uri != null) {
                     activity.onImageSelected(uri, false);
                     Bundle bundle = new Bundle();
                     // The event is sent with an empty bundle, so it carries no parameters.
                     AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("IMAGE_PICKER_CAMERA", bundle);
                  }
               }
            }
            return;
         case 1:
            Intrinsics.checkNotNullParameter(activity, "this$0");
            if (result.getResultCode() != -1) {
               return;
            }

            Intent data = result.getData();
            Boolean close;
            if (data != null) {
               close = data.getBooleanExtra("extra_close", false);
            } else {
               close = null;
            }

            // The close flag is null when the result carries no intent. When this check passes,
            // the picker finishes and the new-service extra is never read.
            if (com.android.billingclient.api.b_2.e0(close)) {
               activity.finish();
            } else {
               if (data != null) {
                  newService = data.getStringExtra("EXTRA_NEW_SERVICE");
               }

               // An empty or missing service name keeps the picker open; a non-empty one starts
               // that feature and then finishes the picker.
               if (newService != null && newService.length() != 0) {
                  activity.startFeatureActivity(newService);
                  activity.finish();
               }
            }
            return;
         default:
            Intrinsics.checkNotNullParameter(activity, "this$0");
            if (result.getResultCode() != -1) {
               return;
            }

            Uri resultUri = activity.getToolViewModel().cameraUri;
            if (resultUri != null) {
               activity.routeSelectedImage(resultUri);
            }
      }
   }
}
