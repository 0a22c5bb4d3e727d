// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served at a usable
// version: only the members the app calls. It loads no ad: every load reports "no fill".
package com.google.android.gms.ads;

import android.app.Activity;

/** The activity the SDK shows full-screen ads in; never started here. */
public final class AdActivity extends Activity {
}
