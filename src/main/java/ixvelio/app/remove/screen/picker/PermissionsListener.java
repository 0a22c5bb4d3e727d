/*
 * Turns the result of a multi-permission request into a yes or no for a callback. The answer is
 * true when all permissions are granted or the host reports partial access, and false otherwise.
 * On a refusal where some permission is permanently denied, it also logs an analytics event and
 * shows a confirmation dialog whose listener goes back to the permission host.
 */
package ixvelio.app.remove.screen.picker;

import com.google.firebase.analytics.AnalyticsKt;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import app.popup.ConfirmDialog;
import com.google.firebase.Firebase;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.android.billingclient.api.b_2;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class PermissionsListener implements MultiplePermissionsListener {

    public final PermissionHelper permissionHost;

    /**
     * Invoked once per permission check, with Boolean.TRUE or Boolean.FALSE.
     */
    public final Function1 callback;

    public PermissionsListener(PermissionHelper permissionHelper, Function1 drawingCallback) {
        this.permissionHost = permissionHelper;
        this.callback = drawingCallback;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        if (permissionToken != null) {
            // The request is continued straight away, so the system prompt shows without any
            // rationale screen of the app's own; a null token is ignored.
            permissionToken.continuePermissionRequest();
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Boolean valueOf;
        boolean booleanValue = b_2.e0(multiplePermissionsReport != null ? Boolean.valueOf(multiplePermissionsReport.areAllPermissionsGranted()) : null);
        Function1 drawingCallback = this.callback;
        if (!booleanValue) {
            PermissionHelper permissionHelper = this.permissionHost;
            // Partial access counts as success: control skips to the TRUE call below.
            if (!permissionHelper.hasPartialAccess()) {
                if (multiplePermissionsReport != null) {
                    valueOf = Boolean.valueOf(multiplePermissionsReport.isAnyPermissionPermanentlyDenied());
                } else {
                    valueOf = null;
                }
                if (b_2.e0(valueOf)) {
                    FragmentActivity activity = permissionHelper.activity;
                    // Only show the dialog while the activity is at least started.
                    if (activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                        Bundle bundle = new Bundle();
                        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_PERMISSION_LAUNCH", bundle);
                        ConfirmDialog dialog = new ConfirmDialog();
                        dialog.show(activity.getSupportFragmentManager(), "");
                        // The dialog's listener is set after show. Its choices go to the
                        // permission host through PermissionDenyListener with option 0.
                        dialog.setListener(new PermissionDenyListener(permissionHelper, 0));
                    }
                }
                // FALSE is sent whether or not the dialog was shown.
                drawingCallback.invoke(Boolean.FALSE);
                return;
            }
        }
        drawingCallback.invoke(Boolean.TRUE);
    }
}
