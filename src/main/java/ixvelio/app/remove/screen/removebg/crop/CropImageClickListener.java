/*
 * One listener class serves both buttons of the crop screen, chosen by kind. Done reads the
 * current crop rectangle from the CropImageView and launches a CropProcessor with it in the view
 * model's scope. Close pops the navigation back stack. Both paths then log a Firebase Analytics
 * event with an empty parameter bundle.
 */
package ixvelio.app.remove.screen.removebg.crop;

import com.google.firebase.analytics.AnalyticsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.canhub.cropper.CropImageView;

import com.google.firebase.Firebase;
import app.binding.ColorPickerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CropImageClickListener implements View.OnClickListener {
    // 0 handles the "done" button, any other value the "close" button.
    public final int kind;
    public final CropImageFragment fragment;

    public CropImageClickListener(CropImageFragment cropImageFragment, int kind) {
        this.kind = kind;
        this.fragment = cropImageFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        CropImageFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                int stateCode = CropImageFragment.INITIAL_STATE_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ColorPickerBinding binding = fragment.binding;
                // The binding is only set while the fragment's view exists, so a click after that
                // throws here rather than reading a stale view.
                Intrinsics.checkNotNull(binding);
                Rect rect = ((CropImageView) binding.cropImageView).getCropRect();
                CropViewModel viewModel = fragment.getViewModel();
                viewModel.getClass();
                // The work runs in the view model's scope, so the listener returns at once and the
                // analytics event is logged before the crop finishes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CropProcessor(rect, viewModel));
                Bundle params = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_RESULT_CROP_CLICK_DONE", params);
                return;
            default:
                int closeStateCode = CropImageFragment.INITIAL_STATE_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Leaves the screen without starting any crop work or touching the view model.
                NavHostFragment.findNavController(fragment).popBackStack();
                Bundle closeParams = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_RESULT_CROP_CLICK_CLOSE", closeParams);
                return;
        }
    }
}
