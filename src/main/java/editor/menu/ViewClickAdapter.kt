/*
 * Lets a View click listener be called as a one-argument function by casting the argument to View
 * and forwarding it.
 */
package editor.menu

import android.view.View

class ViewClickAdapter(
    val kind: Int,
    val listener: View.OnClickListener
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        onClick(o as View)
    }

    fun onClick(view: View) {
        listener.onClick(view)
    }
}
