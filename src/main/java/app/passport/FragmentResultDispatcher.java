/*
 * Turns a fragment result into one call on a Kotlin callback, with the type code choosing which
 * bundle entry is read and how it is converted. Types 0, 3 and every code above 3 accept any
 * request key, while types 1 and 2 ignore results whose key is not the one they expect. Type 0
 * maps an int ordinal to a PlanTier, type 1 passes a colour string, type 2 maps an optional index
 * to a PermissionAction, and the rest pass a boolean flag.
 */
package app.passport;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import ixvelio.app.remove.screen.picker.PermissionAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class FragmentResultDispatcher implements FragmentResultListener {
    // Selects which fragment result this listener handles
    public final int type;
    /**
     * Receives the converted value, so it must accept the value type that the branch chosen by
     * type passes.
     */
    public final Function1 callback;

    public FragmentResultDispatcher(int type, Function1 drawingCallback) {
        this.type = type;
        this.callback = drawingCallback;
    }

    @Override // FragmentResultListener
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        int type = this.type;
        Function1 drawingCallback = this.callback;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(drawingCallback, "$onContinue");
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // Reads the ordinal stored under save_option, which is 0 when the key is absent,
                // and looks it up in PlanTier's entries. An ordinal outside that list throws
                // IndexOutOfBoundsException. For example, 1 yields the second declared tier.
                drawingCallback.invoke((PlanTier) PlanTier.getEntries().get(bundle.getInt("save_option")));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(drawingCallback, "$onColorSelected");
                Intrinsics.checkNotNullParameter(requestKey, "requestKey");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                if (!requestKey.equals("color_picker")) {
                    return;
                }
                String string = bundle.getString("bundle_color");
                if (string != null) {
                    drawingCallback.invoke(string);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(drawingCallback, "$onItemSelected");
                Intrinsics.checkNotNullParameter(requestKey, "requestKey");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                if (!requestKey.equals("update_permission")) {
                    return;
                }
                // -1 stands for no selection: a missing key gives -1 and the callback is skipped,
                // while any other index is looked up in PermissionAction's entries.
                int selected = bundle.getInt("selected_option", -1);
                if (selected != -1) {
                    drawingCallback.invoke((PermissionAction) PermissionAction.getEntries().get(selected));
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(drawingCallback, "$onResult");
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                drawingCallback.invoke(Boolean.valueOf(bundle.getBoolean("bundle_see_all_plan", false)));
                return;
            // Every code other than 0 to 3 lands here and reads bundle_premium_result, which
            // defaults to false when the key is absent.
            default:
                Intrinsics.checkNotNullParameter(drawingCallback, "$onResult");
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                drawingCallback.invoke(Boolean.valueOf(bundle.getBoolean("bundle_premium_result", false)));
                return;
        }
    }
}
