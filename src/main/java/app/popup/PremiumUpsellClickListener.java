/*
 * Handles two buttons on ImagePreviewDialog. Action 0 dismisses the dialog and, when the host is
 * an ImagePickerActivity, opens PremiumPlanActivity through that activity's
 * permissionResultLauncher. Any other action only dismisses, with state loss allowed. If the host
 * is some other activity, or the fragment is already detached, action 0 closes the dialog and
 * opens nothing.
 */
package app.popup;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.premium.PremiumDealType;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class PremiumUpsellClickListener implements View.OnClickListener {
    public final int action;
    public final ImagePreviewDialog dialog;

    public PremiumUpsellClickListener(ImagePreviewDialog imagePreviewDialog, int action) {
        this.action = action;
        this.dialog = imagePreviewDialog;
    }

    @Override
    public final void onClick(View view) {
        ImagePreviewDialog imagePreviewDialog = this.dialog;
        switch (this.action) {
            case 0: {
                ImagePickerActivity imagePickerActivity;
                int flag = ImagePreviewDialog.defaultCode;
                Intrinsics.checkNotNullParameter(imagePreviewDialog, "this$0");
                imagePreviewDialog.dismiss();
                FragmentActivity activity = imagePreviewDialog.getActivity();
                if (activity instanceof ImagePickerActivity) {
                    imagePickerActivity = (ImagePickerActivity) activity;
                } else {
                    imagePickerActivity = null;
                }
                if (imagePickerActivity != null) {
                    PremiumDealType dealType = PremiumDealType.LIMITED_DEAL;
                    Intent intent = new Intent(imagePickerActivity, PremiumPlanActivity.class);
                    // These three extras are all the input given to PremiumPlanActivity here; the
                    // keys and values must match what that activity reads.
                    intent.putExtra("source", "select_enhance_quality");
                    intent.putExtra("screen_mode", 2);
                    intent.putExtra("should_open_home_screen_after_close", false);
                    // Launching through the activity's result launcher, rather than startActivity,
                    // delivers the plan screen's result to the callback registered on the picker.
                    imagePickerActivity.permissionResultLauncher.launch(intent);
                    return;
                }
                return;
            }
            default: {
                int flag = ImagePreviewDialog.defaultCode;
                Intrinsics.checkNotNullParameter(imagePreviewDialog, "this$0");
                // dismissAllowingStateLoss avoids an exception if the host has already saved its
                // state.
                imagePreviewDialog.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
