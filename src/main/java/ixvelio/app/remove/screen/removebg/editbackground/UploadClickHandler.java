/*
 * Connects the background-selection list's callbacks to the edit-background fragment. Upload opens
 * ImagePickerActivity through the fragment's photo picker launcher and logs an analytics event.
 * Preset colour and photo picks are passed to the view model's selectItem together with their
 * group and value.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;

/**
 * Holds only the fragment; the view model is fetched from it on each callback, so no stale
 * reference is kept.
 */
public final class UploadClickHandler implements BackgroundSelectionController.Callbacks {
    public final EditBackgroundFragment fragment;

    public UploadClickHandler(EditBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void openImagePicker() {
        int i = EditBackgroundFragment.DEFAULT_INDEX;
        EditBackgroundFragment fragment = this.fragment;
        fragment.getClass();
        // requireContext throws if the fragment is not attached, so this must only run while the
        // screen is shown.
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        Intent intent = new Intent(requireContext, (Class<?>) ImagePickerActivity.class);
        intent.putExtra("FEATURE", "remove_background");
        intent.putExtra("SHOULD_SEND_RESULT", true);
        fragment.getPhotoPickerLauncher().launch(intent);
        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_UPLOAD_CLICK_UPLOAD", bundle);
    }

    // The colour wheel (ui.colorpicker.ColorPickerDialogFragment) needs a colour-picker library
    // that no served package holds, so the picker entry opens nothing; the preset colours work.
    @Override
    public final void openColorPicker() {
    }

    @Override
    public final void onColorSelected(ColorGroup colorType, String color) {
        fragment.getViewModel().selectItem(colorType, color);
    }

    @Override
    public final void onPhotoSelected(PhotoGroup photoType, String photoUrl) {
        fragment.getViewModel().selectItem(photoType, photoUrl);
    }
}
