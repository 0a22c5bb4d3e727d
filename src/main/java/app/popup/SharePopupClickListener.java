/*
 * Handles the share-the-app popup. Action 0 logs a close event and dismisses. Action 1 opens the
 * system share chooser with a plain-text message, logs a share event, runs onShared, stores a
 * submitted_sharing flag and dismisses. Any other action only logs the close event. The flag is
 * written as true as soon as the chooser opens, whether or not a share is completed, so it records
 * only that the share button was pressed.
 */
package app.popup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;

import appcontext.AppContextHolder;

import app.util.IxveLioUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

public final class SharePopupClickListener implements View.OnClickListener {
    public final int action;
    public final SharePopupDialogFragment dialog;

    public SharePopupClickListener(SharePopupDialogFragment sharePopupDialogFragment, int action) {
        this.action = action;
        this.dialog = sharePopupDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        SharePopupDialogFragment sharePopupDialogFragment = this.dialog;
        switch (this.action) {
            case 0: {
                int flag = SharePopupDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(sharePopupDialogFragment, "this$0");
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_SHARE_APP_CLICK_CLOSE", bundle);
                sharePopupDialogFragment.dismiss();
                return;
            }
            case 1: {
                int flag = SharePopupDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(sharePopupDialogFragment, "this$0");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // The string resource takes the app link as its single format argument, and the
                // result becomes the shared text.
                String string = sharePopupDialogFragment.getString(R.string.popup_sharing_message, "https://photo-editor.example/link");
                intent.putExtra("android.intent.extra.TEXT", string);
                intent.setType("text/plain");
                // createChooser with a null title shows the system chooser with its default title,
                // even if the user has picked a default share target.
                sharePopupDialogFragment.startActivity(Intent.createChooser(intent, null));
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_SHARE_APP_CLICK_SHARE", bundle);
                Function0 callback = sharePopupDialogFragment.onShared;
                if (callback != null) {
                    callback.invoke();
                }
                IxveLioApplication application = IxveLioApplication.instance;
                IxveLioUtils.putBooleanPref(AppContextHolder.getContext(), "submitted_sharing", true);
                // dismissAllowingStateLoss does not throw if the host has already saved its state,
                // which can happen once the chooser is in front.
                sharePopupDialogFragment.dismissAllowingStateLoss();
                return;
            }
            default: {
                int flag = SharePopupDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(sharePopupDialogFragment, "this$0");
                Bundle bundle = new Bundle();
                // This path logs the same event name as action 0 but does not dismiss, and the two
                // cannot be told apart in the logged data.
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_SHARE_APP_CLICK_CLOSE", bundle);
                return;
            }
        }
    }
}
