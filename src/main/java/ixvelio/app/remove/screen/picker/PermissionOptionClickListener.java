/*
 * Click listener for the two choices on the permission update sheet. It sends the chosen option as
 * the "update_permission" fragment result and then closes the sheet.
 */
package ixvelio.app.remove.screen.picker;

import androidx.fragment.app.FragmentKt;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.core.os.BundleKt;

public final class PermissionOptionClickListener implements View.OnClickListener {
    
    /**
     * 0 for the first option; every other value reports option 1.
     */
    public final int option;
    public final UpdatePermissionSheet sheet;

    public PermissionOptionClickListener(UpdatePermissionSheet updatePermissionSheet, int i10) {
        this.option = i10;
        this.sheet = updatePermissionSheet;
    }

    @Override
    public final void onClick(View view) {
        int i10 = this.option;
        BottomSheetDialogFragment sheet = this.sheet;
        switch (i10) {
            case 0:
                int i11 = UpdatePermissionSheet.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // The result goes through the FragmentManager, so only a listener registered under
                // the same key receives the bundle with selected_option.
                FragmentKt.setFragmentResult(sheet, "update_permission", BundleKt.bundleOf(new Pair[]{new Pair("selected_option", 0)}));
                // dismissAllowingStateLoss closes the sheet even after its state has been saved,
                // where a plain dismiss would throw.
                sheet.dismissAllowingStateLoss();
                break;
            default:
                int i12 = UpdatePermissionSheet.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                FragmentKt.setFragmentResult(sheet, "update_permission", BundleKt.bundleOf(new Pair[]{new Pair("selected_option", 1)}));
                sheet.dismissAllowingStateLoss();
                break;
        }
    }
}
