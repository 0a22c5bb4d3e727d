/*
 * Handles two activity results for the home screen, chosen by callbackId. A background-removal
 * result either opens the editor preview with the current template and the returned data, or, on
 * result code 2, reopens the image picker. A picked-image result passes its Uri to
 * openRemoveBackground. Every other outcome, including missing data, returns without action.
 */
package app.compose;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.norvitra.data.PassportTemplate;
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity;
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity;
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;

public final class PassportResultHandler implements ActivityResultCallback {
    // 0 handles the background-removal result, any other value the picked image result
    public final int callbackId;
    public final NorviTraHomeComposeActivity activity;

    public PassportResultHandler(NorviTraHomeComposeActivity activity, int callbackId) {
        this.callbackId = callbackId;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int result = this.callbackId;
        NorviTraHomeComposeActivity homeActivity = activity;
        switch (result) {
            case 0:
                ActivityResult privacyItemInDetail = (ActivityResult) obj;
                int i = NorviTraHomeComposeActivity.stability;
                // Throws if the activity reference is null, before the result is read.
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                int resultCode = privacyItemInDetail.getResultCode();
                // Example: resultCode -1 (RESULT_OK) goes on to read the data, 2 launches the
                // picker, and 0 or any other value ends here.
                if (resultCode != AppCompatActivity.RESULT_OK) {
                    if (resultCode == 2) {
                        Intent intent = new Intent(homeActivity, ImagePickerActivity.class);
                        intent.putExtra("FEATURE", "passport_maker");
                        intent.putExtra("SHOULD_SEND_RESULT", true);
                        // The picker is started through galleryLauncher, so its result comes back
                        // through that launcher's registered callback.
                        homeActivity.galleryLauncher.launch(intent);
                        return;
                    }
                    return;
                }
                Intent data = privacyItemInDetail.getData();
                NorviTraRemovedImageData parcelableExtra;
                // A missing result Intent and a missing "data" extra both end here silently.
                if (data == null || (parcelableExtra = (NorviTraRemovedImageData) data.getParcelableExtra("data")) == null) {
                    return;
                }
                PassportTemplate passportTemplate = homeActivity.template;
                // Without a selected template, the removed-image data is dropped and nothing
                // opens.
                if (passportTemplate != null) {
                    Intent intent2 = new Intent(homeActivity, NorviTraEditorPreviewActivity.class);
                    intent2.putExtra("KEY_TEMPLATE", passportTemplate);
                    // putExtra returns the same Intent, so this is the Intent carrying both extras
                    // that gets started.
                    Intent putExtra = intent2.putExtra("KEY_REMOVE_DATA", parcelableExtra);
                    Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                    homeActivity.startActivity(putExtra);
                    return;
                }
                return;
            default:
                ActivityResult takePhotoModel = (ActivityResult) obj;
                int i2 = NorviTraHomeComposeActivity.stability;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Intent data2 = takePhotoModel.getData();
                Uri uri;
                // The picked image Uri is read from the result Intent's data field. If either the
                // Intent or the Uri is missing, nothing happens.
                if (data2 == null || (uri = data2.getData()) == null) {
                    return;
                }
                homeActivity.openRemoveBackground(uri);
                return;
        }
    }
}
