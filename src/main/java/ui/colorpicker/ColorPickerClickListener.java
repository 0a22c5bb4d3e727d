/*
 * Handles clicks for the color picker dialog, with one listener class serving two buttons chosen
 * by action. Action 0 sends the current color text back as a fragment result and closes the
 * dialog. Any other action closes the dialog and logs a close event to Firebase Analytics.
 */
package ui.colorpicker;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentKt;

import com.google.firebase.analytics.AnalyticsKt;
import app.binding.ColorPickerBinding;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;
import com.google.firebase.Firebase;

public final class ColorPickerClickListener implements View.OnClickListener {
    public final int action;
    public final ColorPickerDialogFragment dialog;

    public ColorPickerClickListener(ColorPickerDialogFragment colorPickerDialogFragment, int action) {
        this.action = action;
        this.dialog = colorPickerDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        ColorPickerDialogFragment colorPickerDialogFragment = this.dialog;
        switch (action) {
            case 0: {
                int defaultValue = ColorPickerDialogFragment.DEFAULT_VALUE;
                // Throws if the dialog reference is null, before any other work is done.
                Intrinsics.checkNotNullParameter(colorPickerDialogFragment, "this$0");
                Pair[] pairs = new Pair[1];
                ColorPickerBinding colorPickerBinding = colorPickerDialogFragment.binding;
                // binding must still be set when the click arrives; a null binding throws here
                // instead of sending a result.
                Intrinsics.checkNotNull(colorPickerBinding);
                pairs[0] = new Pair("bundle_color", ((TextView) colorPickerBinding.colorText).getText().toString());
                // Listeners registered under the key color_picker read the text from bundle_color.
                // The result is set before the dismiss call.
                FragmentKt.setFragmentResult(colorPickerDialogFragment, "color_picker", BundleKt.bundleOf(pairs));
                colorPickerDialogFragment.dismissAllowingStateLoss();
                return;
            }
            default: {
                int defaultValue = ColorPickerDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(colorPickerDialogFragment, "this$0");
                colorPickerDialogFragment.dismissAllowingStateLoss();
                Bundle bundle = new Bundle();
                // The event bundle is empty, so only the event name is recorded.
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_COLOR_PICKER_CLOSE", bundle);
                return;
            }
        }
    }
}
