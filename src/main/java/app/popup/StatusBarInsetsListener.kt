/*
 * Sizes a status-bar spacer and the content's bottom margin from the window insets. Both views
 * need LinearLayout.LayoutParams. The insets are returned unconsumed.
 */
package app.popup

import android.view.View
import android.view.WindowInsets
import android.widget.LinearLayout

class StatusBarInsetsListener(private val binding: EditorBinding) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        with(binding) {
            val params = statusBar.layoutParams as LinearLayout.LayoutParams
            // A zero top inset keeps the spacer's current height. The bottom margin is always set,
            // including to 0.
            insets.systemWindowInsetTop.takeIf {
                it != 0
            }?.let {
                params.height = it
            }
            statusBar.layoutParams = params
            val contentLayoutParams = contentLayout.layoutParams as LinearLayout.LayoutParams
            contentLayoutParams.bottomMargin = insets.systemWindowInsetBottom
            contentLayout.layoutParams = contentLayoutParams
        }
        return insets
    }
}
