/*
 * Routes result-screen clicks by index: index 0 finishes the host activity, index 1 opens
 * ImagePickerActivity for the remove_object feature and then finishes, and any other index asks
 * the fragment's PermissionHelper for permissions, passing an ActionListener on this fragment as
 * the callback.
 */
package app.belrotro;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.transform.ActionListener;
import ixvelio.app.remove.screen.editor.onboarding.VelvaVelResultFragment;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.picker.PermissionHelper;
import kotlin.jvm.functions.Function1;

// Handles the clicks of the result screen's views; index tells which view was clicked.
public final class VelvaVelResultClickListener implements View.OnClickListener {
    public final VelvaVelResultFragment fragment;
    public final int index;

    @Override
    public final void onClick(View it) {
        switch (index) {
            case 0:
                VelvaVelResultFragment velvaVelResultFragment = fragment;
                velvaVelResultFragment.requireActivity().finish();
                return;
            case 1:
                Context context = fragment.requireContext();
                Intent intent = new Intent(context, ImagePickerActivity.class);
                intent.putExtra("FEATURE", "remove_object");
                intent.putExtra("SHOULD_SEND_RESULT", false);
                // The picker is started before finish, so it opens in place of the closing
                // activity.
                fragment.startActivity(intent);
                fragment.requireActivity().finish();
                return;
            default:
                PermissionHelper permissionHelper = fragment.picker;
                // With no picker set, the click does nothing.
                if (permissionHelper != null) {
                    permissionHelper.requestPermissions((Function1) new ActionListener(fragment, 7), true);
                    return;
                }
                return;
        }
    }

    public VelvaVelResultClickListener(VelvaVelResultFragment velvaVelResultFragment, int index) {
        this.index = index;
        this.fragment = velvaVelResultFragment;
    }
}
