/*
 * Reacts to a WebView page load finishing by running one extra step chosen by mode: mode 0 sends a
 * message with code 24 after the default page-finished handling, and any other mode runs an
 * AdCommandHandler with code 22 before it. The superclass is always built with 1, whatever mode is
 * passed.
 */
package app.ad.bridge;

import android.webkit.WebView;

import commands.AdCommandHandler;
import messages.MessageBuilder;

public class BaseWebViewClientImpl extends MraidInterceptClient {

    public final int mode2;
    public final AdController owner2;


    public BaseWebViewClientImpl(AdController bridge, int mode) {
        super(bridge, 1);
        this.mode2 = mode;
        this.owner2 = bridge;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        switch (mode2) {
            case 0:
                AdController bridge = owner2;
                // Mode 0 lets the superclass finish its page handling before the message goes out;
                // the default branch uses the opposite order.
                super.onPageFinished(webView, str);
                new MessageBuilder((ControllerHost) bridge, 24).send();
                return;
            default:
                new AdCommandHandler((ContextHost) owner2, 22).execute();
                super.onPageFinished(webView, str);
                return;
        }
    }

}
