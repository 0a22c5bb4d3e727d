package androidx.appcompat.widget

import android.text.Editable
import android.text.TextWatcher
import ixvelio.app.remove.melvovan.customview.SearchView

/**
 * R8-merged group of the app's text watchers; [kind] selects which one runs, after each change.
 * - 2: SearchView input: refreshes the search/back icon, the background tint and the clear icon,
 *   then passes the new text to the view's textChangeListener.
 * - 3: AddTextDialogFragment text field: does nothing; what it did cannot be told from the
 *   fragment (the text is only read on Done).
 * Other kinds have no caller and do nothing.
 */
class x2_2(private val target: Any, private val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            2 -> {
                val searchView = target as SearchView
                searchView.updateIconState()
                searchView.updateBackgroundTint()
                searchView.updateClearIconVisibility()
                searchView.textChangeListener?.invoke(s.toString())
            }
            else -> {}
        }
    }
}
