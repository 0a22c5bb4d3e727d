/*
 * A WebView client that runs one of two follow-up actions on its host when a page finishes
 * loading, chosen by the kind passed at construction.
 */
package app.ad.bridge;

import android.webkit.WebView;

public class PageFinishedClient extends BaseWebViewClient {

    public final int kind;

    public final MessageHost host;

    public PageFinishedClient(MessageHost messageHost, int i) {
        super(messageHost);
        this.kind = i;
        this.host = messageHost;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        int i = this.kind;
        MessageHost messageHost = this.host;
        switch (i) {
            // Kind 0 calls super first and needs a PageMessageHost; any other kind runs its
            // command before super and needs an AdMessageHost, or the cast fails.
            case 0:
                super.onPageFinished(view, url);
                new q7.MessageBuilder((PageMessageHost) messageHost, 24).start();
                return;
            default:
                new x8.AdCommandHandler((AdMessageHost) messageHost, 22).execute();
                super.onPageFinished(view, url);
                return;
        }
    }
}
