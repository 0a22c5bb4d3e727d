/*
 * Adds a JavaScript-callable switch for the host's event-messaging flag to the shared bridge
 * calls.
 */
package app.ad.bridge;

import android.webkit.JavascriptInterface;

import hk.Intrinsics;

public final class EventMessageBridge extends MessageBridge {

    public final MessageHost host;

    public EventMessageBridge(MessageHost messageHost) {
        super(messageHost);
        this.host = messageHost;
    }

    @JavascriptInterface
    public final void enable_event_messaging(String messages) {
        // Only an argument equal to the host token sets the flag; any other value is ignored.
        if (Intrinsics.areEqual(messages, this.host.token)) {
            this.host.eventMessaging = true;
        }
    }
}
