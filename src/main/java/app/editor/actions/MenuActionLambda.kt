/*
 * Single function object whose kind picks both how the invoke parameter is cast and which owner
 * and argument types are expected. Kinds 1 to 4 treat the parameter as a View and pass a menu item
 * taken from a submenu view to an owner callback. Every other kind treats it as a Boolean and runs
 * a confirm, paywall or activity-result step. The owner and argument given at construction must
 * match the kind, or the casts throw at invoke time.
 */
package app.editor.actions

import android.app.Activity
import android.view.View
import editor.menu.LayerItem as EditorMenuItem
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuTransformView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import android.content.Intent
import app.util.IxveLioUtils
import ys.TemplateListFragment
import paywall.PaywallIntents

class MenuActionLambda(
    private val kind: Int,
    private val owner: Any,
    private val argument: Any?
) : (Any?) -> Unit {

    /**
     * Kinds 0, 5, 6 and any unlisted kind reach handleToggle, so a parameter that is not a Boolean
     * there throws ClassCastException.
     */
    override fun invoke(p1: Any?) = when (kind) {
        0 -> handleToggle(p1 as Boolean)
        5 -> handleToggle(p1 as Boolean)
        6 -> handleToggle(p1 as Boolean)
        1 -> handleClick(p1 as View)
        2 -> handleClick(p1 as View)
        3 -> handleClick(p1 as View)
        4 -> handleClick(p1 as View)
        else -> handleToggle(p1 as Boolean)
    }

    /**
     * The view only selects this path; which item is sent depends on kind alone, and kind 4
     * reaches the originMenuItem branch.
     */
    private fun handleClick(view: View) {
        when (kind) {
            1 -> (owner as ((EditorMenuItem) -> Unit)).invoke(
                (argument as EditorSubMenuOutlineView).inputItem
            )
            2 -> (owner as ((EditorMenuItem) -> Unit)).invoke(
                (argument as EditorSubMenuShadowView).inputItem
            )
            // Kind 3 expects an owner that takes a nullable item, because the transform view's
            // item is passed as it is.
            3 -> (owner as ((EditorMenuItem?) -> Unit)).invoke(
                (argument as EditorSubMenuTransformView).item
            )
            else -> (owner as ((EditorMenuItem) -> Unit)).invoke(
                (argument as EditorSubmenuAdjustView).originMenuItem
            )
        }
    }

    private fun handleToggle(show: Boolean) {
        when (kind) {
            // With show false, the owner callback is not run and the argument activity's
            // onDeclined is called.
            0 -> if (show) {
                (owner as () -> Unit).invoke()
            } else {
                (argument as LayerEditorActivity).onDeclined()
            }
            5 -> {
                // When blockUntilDone returns true, the pending start callback runs whatever show
                // is, and it is cleared so it cannot run a second time. Otherwise show true
                // launches the paywall with the argument string as source and keeps start, and
                // show false drops start without running it.
                if (IxveLioUtils.blockUntilDone()) {
                    (owner as TemplateListFragment).start?.invoke()
                    (owner as TemplateListFragment).start = null
                } else if (show) {
                    (owner as TemplateListFragment).premiumPlanLauncher.launch(
                        PaywallIntents.createIntent(
                            context = (owner as TemplateListFragment).requireContext(),
                            source = argument as String
                        )
                    )
                } else {
                    (owner as TemplateListFragment).start = null
                }
            }
            else -> {
                // Kind 6 and any unlisted kind end here: the removed image data goes back to the
                // caller under the "data" extra.
                val activity = owner as DetectAndRemoveBackgroundActivity

                val resultData = Intent().apply {
                    putExtra(
                        "data",
                        argument as RemovedImageData
                    )
                }
                // setResult comes before finish so the result is attached when the activity
                // closes.
                activity.setResult(Activity.RESULT_OK, resultData)
                activity.finish()
            }

        }
    }
}
