/*
 * Base for objects exposed to page JavaScript, where each call takes effect only when its token
 * matches the host's token. Incoming message strings go to MessageHost.processMessages, and
 * pull_messages drains the host's outgoing queue under the host lock.
 */
package app.ad.bridge;

import android.webkit.JavascriptInterface;

import com.facebook.internal.JsonUtils;

import hk.Intrinsics;

public abstract class MessageBridge {
    public final MessageHost owner;

    public MessageBridge(MessageHost messageHost) {
        this.owner = messageHost;
    }

    @JavascriptInterface
    public final void dispatch_messages(String messages, String token) {
        if (Intrinsics.areEqual(token, this.owner.token)) {
            MessageHost.processMessages(this.owner, messages);
        }
    }

    @JavascriptInterface
    public final void enable_reverse_messaging(String messages) {
        if (Intrinsics.areEqual(messages, this.owner.token)) {
            this.owner.reverseMessaging = true;
        }
    }

    @JavascriptInterface
    public final String pull_messages(String messages) {
        String str;
        if (Intrinsics.areEqual(messages, this.owner.token)) {
            // A caller with a wrong token, an empty queue or messages disabled receives an empty
            // JSON array.
            str = "[]";
            MessageHost messageHost = this.owner;
            synchronized (messageHost.lock) {
                if (messageHost.queue.size() > 0) {
                    if (messageHost.getEnableMessages()) {
                        str = messageHost.queue.toString();
                    }
                    // The queue is reset even when messages are disabled, so queued items are
                    // discarded rather than kept for a later pull.
                    messageHost.queue = JsonUtils.newJsonArray();
                }
            }
            return str;
        }
        str = "[]";
        return str;
    }

    @JavascriptInterface
    public final void push_messages(String messages, String token) {
        if (Intrinsics.areEqual(token, this.owner.token)) {
            MessageHost.processMessages(this.owner, messages);
        }
    }
}
