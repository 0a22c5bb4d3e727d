/*
 * Chooses web view client behaviour from the constructor's type value. With type 0, requests for
 * mraid.js are answered with the owner's script, and the other callbacks defer to
 * BaseWebViewClient. With type 1, page-finished and URL-loading events go to an AdCommandHandler,
 * and interception defers to the superclass. Any other type defers every overridden callback to
 * the superclass. The superclass is always constructed with 0, whatever this instance's type is.
 */
package app.ad.bridge

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import command.AdCommandHandler
import java.io.ByteArrayInputStream

// type 0 serves the owner's bridge script for mraid.js requests; type 1 forwards page events of an ad web view
open class MraidInterceptClient(private val owner: MraidWebView, private val type: Int) : BaseWebViewClient(owner, 0) {
    public override fun onPageFinished(view: WebView?, url: String?) {
        when (this.type) {
            1 -> {
                super.onPageFinished(view, url)
                // The superclass handler runs first, then a new handler built with 18 runs
                // process(), so no handler state survives between page loads.
                var handler = AdCommandHandler(this.owner as MraidAdWebView, 18)
                handler.process()
            }
            else -> super.onPageFinished(view, url)
        }
    }

    public override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (this.type) {
            // Type 1 marks loading as true on start and skips the superclass handler; this cast
            // fails unless the owner is a MraidAdWebView.
            1 -> (this.owner as MraidAdWebView).isPageLoading = true
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    public override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        when (this.type) {
            1 -> {
                // A new handler is built on every navigation, and whatever handleUrl returns
                // decides whether the WebView cancels the load.
                var handler = AdCommandHandler(this.owner as MraidAdWebView, 18)
                return handler.handleUrl(url)
            }
            else -> return super.shouldOverrideUrlLoading(view, url)
        }
    }

    final override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        when (this.type) {
            0 -> {
                var url: String? = null
                if (request != null) {
                    var uri = request.getUrl()
                    if (uri != null) {
                        url = uri.toString()
                    }
                }
                // This is a substring test, so a URL like ".../mraid.js?v=2" also matches. A null
                // request or null URI leaves url null, so null is returned and the WebView loads
                // normally.
                if (url != null && url.contains("mraid.js")) {
                    var content: String = this.owner.script
                    // The same charset encodes the bytes and is named in the response, so the page
                    // decodes the script as it was encoded.
                    var bytes: ByteArray = content.toByteArray(WebEncoding.charset)
                    return WebResourceResponse("text/javascript", WebEncoding.charset.name(), ByteArrayInputStream(bytes))
                }
                return null
            }
            else -> return super.shouldInterceptRequest(view, request)
        }
    }

    @Deprecated("Deprecated in WebViewClient")
    final override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        when (this.type) {
            // For type 0 the older URL-only callback never intercepts, so mraid.js is served only
            // through the request-based overload.
            0 -> return null
            else -> return super.shouldInterceptRequest(view, url)
        }
    }

}
