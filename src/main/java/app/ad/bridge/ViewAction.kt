/*
 * A no-argument action that applies one change to a MraidWebView from its settings, chosen by tag
 * when invoked. It implements Function0, so it can be passed wherever a () -> Unit is expected.
 */
package app.ad.bridge

// tag selects which action is applied to the web view
class ViewAction(private val webView: MraidWebView, private val settings: MraidSettings, private val tag: Int) : Function0<Unit> {

    override fun invoke() {
        when(this.tag) {
            1 -> {
                this.webView.setVisible(this.settings)
                return
            }
            2 -> {
                this.webView.setBounds(this.settings)
                return
            }
            0 -> {
                // The "custom_js" value is handed unchanged to evaluateJavascript.
                val javaScript = this.settings.config.getString("custom_js")
                this.webView.evaluateJavascript(javaScript)
                return
            }
            else -> {
                // Every tag other than 0, 1 and 2, such as 3 or -1, ends here.
                MraidWebView.setBackground(this.webView, this.settings.config.getColor("transparent"))
                return
            }
        }
    }
}
