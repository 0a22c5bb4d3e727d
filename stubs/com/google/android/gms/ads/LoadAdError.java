// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served at a usable
// version: only the members the app calls. It loads no ad: every load reports "no fill".
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
