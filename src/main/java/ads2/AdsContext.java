/*
 * Pairs an Android Context with an AdConsentProvider in one holder whose two references are fixed
 * at construction.
 */
package ads2;

import android.content.Context;

import ads.rewarded.AdConsentProvider;

public final class AdsContext {
    public final Context context;
    public final AdConsentProvider adConfig;
    public AdsContext(Context context, AdConsentProvider adConsentProvider) {
        this.context = context;
        this.adConfig = adConsentProvider;
    }
}
