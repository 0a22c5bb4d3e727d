// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served at a usable
// version: only the members the app calls. Every load gets an ad (see AppOpenAd, InterstitialAd,
// RewardedAd); a banner is a plain empty view.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
