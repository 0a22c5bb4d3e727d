/*
 * Routes rating-popup clicks by index and logs analytics events for the close and submit buttons.
 * Index 0 logs a close and dismisses; 1 logs a close and only runs onCloseCallback; 2 submits the
 * chosen rating; 3 to 7 pick 1 to 5 stars and any other index picks 5. Submitting 5 stars opens
 * the store listing, while a lower positive rating formats the rating_email_subject string and
 * hands it on with the context; both set the submitted_rating pref, run onSubmitCallback and
 * dismiss, and with no rating a toast is shown instead.
 */
package app.popup;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import appcontext.AppContextHolder;
import kotlin.jvm.functions.Function0;
import app.util.IxveLioUtils;
import ixvelio.app.remove.R;

// Handles the clicks of the rating popup's views; index tells which view was clicked.
public final class RatingPopupClickListener implements View.OnClickListener {
    public final RatingDialogFragment dialog;
    public final int index;

    @Override
    public final void onClick(View it) {
        RatingDialogFragment fragment = dialog;
        switch (index) {
            case 0:
                Bundle bundle = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_RATE_APP_CLICK_CLOSE", bundle);
                fragment.dismiss();
                return;
            case 1:
                Bundle bundle2 = new Bundle();
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_RATE_APP_CLICK_CLOSE", bundle2);
                // Unlike index 0 this path does not dismiss; closing is left to whoever set the
                // callback.
                Function0 onCloseCallback = fragment.onCloseCallback;
                if (onCloseCallback != null) {
                    onCloseCallback.invoke();
                }
                return;
            case 2:
                int rating = fragment.rating;
                // Only exactly 5 goes to the store; 1 to 4 take the dislike path; any other value,
                // such as 0, keeps the popup open with a toast.
                if (rating == 5) {
                    Bundle bundle3 = new Bundle();
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_RATE_APP_CLICK_LIKE", bundle3);
                    try {
                        // The market: URI needs an installed store app; if no activity handles it,
                        // the same listing is opened over https instead.
                        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=ixvelio.app.remove")));
                    } catch (ActivityNotFoundException unused) {
                        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=ixvelio.app.remove")));
                    }
                    // Set in both submit branches and never on close, so it marks only a submitted
                    // rating.
                    IxveLioUtils.putBooleanPref(AppContextHolder.getAppContext(), "submitted_rating", true);
                    Function0 onSubmitCallback = fragment.onSubmitCallback;
                    if (onSubmitCallback != null) {
                        onSubmitCallback.invoke();
                    }
                    fragment.dismiss();
                } else if (rating > 0) {
                    Bundle bundle4 = new Bundle();
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_RATE_APP_CLICK_DISLIKE", bundle4);
                    Function0 onSubmitCallback = fragment.onSubmitCallback;
                    if (onSubmitCallback != null) {
                        onSubmitCallback.invoke();
                    }
                    IxveLioUtils.putBooleanPref(AppContextHolder.getAppContext(), "submitted_rating", true);
                    Context context = fragment.requireContext();
                    // The subject string is formatted with 6.0.4 as its argument.
                    String string = fragment.getString(R.string.rating_email_subject, "6.0.4");
                    com.bumptech.glide.d_2.o1(context, string);
                    fragment.dismiss();
                } else {
                    // Duration 1 is Toast.LENGTH_LONG; the popup stays open so a star can still be
                    // picked.
                    Toast.makeText(fragment.requireActivity(), R.string.popup_rating_toast_no_rating, 1).show();
                }
                return;
            case 3:
                // Star indexes map one-based: index 3 selects rating 1 and index 7 selects rating
                // 5.
                fragment.selectRating(1);
                return;
            case 4:
                fragment.selectRating(2);
                return;
            case 5:
                fragment.selectRating(3);
                return;
            case 6:
                fragment.selectRating(4);
                return;
            case 7:
                fragment.selectRating(5);
                return;
            default:
                // Any index above 7 or below 0 also selects 5 stars.
                fragment.selectRating(5);
                return;
        }
    }

    public RatingPopupClickListener(RatingDialogFragment ratingPopupFragment, int index) {
        this.index = index;
        this.dialog = ratingPopupFragment;
    }
}
