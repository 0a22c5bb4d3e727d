/*
 * When a popup window closes, removes its DialogType from TooltipHelper.shownTooltips and then
 * runs the optional callback. Because the type is removed first, the callback already finds it
 * absent from shownTooltips.
 */
package app.popup;

import android.widget.PopupWindow;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class TypedDismissListener implements PopupWindow.OnDismissListener {
    public final Function0 callback;
    public final DialogType type;

    public TypedDismissListener(DialogType dialogType, Function0 callback) {
        this.type = dialogType;
        this.callback = callback;
    }

    @Override
    public final void onDismiss() {
        DialogType dialogType = this.type;
        Intrinsics.checkNotNullParameter(dialogType, "$type");
        TooltipHelper.shownTooltips.remove(dialogType);
        Function0 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
