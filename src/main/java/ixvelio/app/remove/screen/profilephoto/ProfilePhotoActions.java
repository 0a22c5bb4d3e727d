/*
 * Handles the tier chosen in a profile-photo selection popup. The standard tier calls proceed on
 * the activity's BillingState with a callback built from the result callback and the activity. The
 * pro tier stores the result callback on the activity and then opens the paywall screen through
 * the activity's launcher.
 */
package ixvelio.app.remove.screen.profilephoto;

import app.popup.TierSelectCallback;

import ads2.BillingState;

import app.lanrevan.ActionCallback;

import kotlin.jvm.functions.Function0;

import paywall.PaywallIntents;

public final class ProfilePhotoActions implements TierSelectCallback {
    public final ProfilePhotoActivity activity;
    public final Function0 resultCallback;

    public ProfilePhotoActions(final ProfilePhotoActivity activity, final Function0 resultCallback) {
        this.activity = activity;
        this.resultCallback = resultCallback;
    }

    /**
     * sharer.getValue() is cast to BillingState. The ActionCallback receives the result callback
     * and the activity, so that state travels with the callback rather than staying on this
     * object.
     */
    @Override
    public final void onStandardSelected() {
        ((BillingState) this.activity.sharer
                .getValue())
                .proceed(this.activity, new ActionCallback(24, this.resultCallback, this.activity));
    }

    @Override
    public final void onProSelected() {
        // The callback is stored on the activity's photoCropper field before the launch. This
        // object keeps no state of its own between calls.
        this.activity.photoCropper = this.resultCallback;
        this.activity.imagePickerLauncher.launch(
                PaywallIntents.newIntent(
                        this.activity,
                        "select_profile_photo_popup",
                        null,
                        12));
    }
}
