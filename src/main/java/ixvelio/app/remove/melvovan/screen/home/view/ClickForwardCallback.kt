/*
 * Turns a view click into a call on the owner's current click listener, if it has one.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.view.View

class ClickForwardCallback(
    val owner: HomeTitleView,
    val kind: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        owner.clickListener?.onClick(it)
    }
}
