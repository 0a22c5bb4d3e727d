package ixvelio.app.remove.screen.picker;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The answer of the dialog shown after a permanent denial of the media permission: the app's
 * system settings open, where access can still be granted. Action 0 is the only one.
 */
public final class PermissionDenyListener implements Function0<Unit> {
    public final PermissionHelper permissionHelper;
    public final int action;

    public PermissionDenyListener(PermissionHelper permissionHelper, int action) {
        this.permissionHelper = permissionHelper;
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        FragmentActivity activity = permissionHelper.activity;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
