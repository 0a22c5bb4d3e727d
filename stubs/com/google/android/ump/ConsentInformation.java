// Stand-in for the User Messaging Platform consent SDK (com.google.android.ump:user-messaging-platform),
// not served: only the members the app calls. Consent is "not required": ads may be requested and no
// form is ever shown.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    ConsentInformation() {
    }

    /** The update always succeeds, at once, with consent not required. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }

    /** Consent is not required, so ads may always be requested. */
    public boolean canRequestAds() {
        return true;
    }
}
