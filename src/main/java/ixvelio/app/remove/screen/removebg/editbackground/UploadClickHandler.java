package ixvelio.app.remove.screen.removebg.editbackground;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the remove-background picker in a mode that sends the chosen image back to this fragment.
 */
public final class UploadClickHandler implements ClickCallback {
    public final EditBackgroundFragment fragment;

    public UploadClickHandler(EditBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void openImagePicker() {
        int i = EditBackgroundFragment.DEFAULT_INDEX;
        EditBackgroundFragment fragment = this.fragment;
        fragment.getClass();
        int i2 = RemoveBackgroundImagePickerActivity.DEFAULT_MODE;
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        Intent intent = new Intent(requireContext, (Class<?>) RemoveBackgroundImagePickerActivity.class);
        intent.putExtra("FEATURE", "remove_background");
        // Asks the picker to return its result instead of continuing elsewhere.
        intent.putExtra("SHOULD_SEND_RESULT", true);
        fragment.photoPickerLauncher.a(intent);
        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_UPLOAD_CLICK_UPLOAD", bundle);
    }
}
