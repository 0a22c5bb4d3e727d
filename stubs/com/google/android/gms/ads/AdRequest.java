// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served at a usable
// version: only the members the app calls. Every load gets an ad (see AppOpenAd, InterstitialAd,
// RewardedAd); a banner is a plain empty view.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
