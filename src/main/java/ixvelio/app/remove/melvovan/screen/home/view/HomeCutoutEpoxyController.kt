/*
 * Builds the Epoxy list for the home cutout screen in a fixed order: a top action row, then an
 * optional generate-background row, then whatever the base controller adds. Each public property
 * is delegated to ControllerRebuildObserver, which receives this controller and its own index from
 * 0 to 2.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.net.Uri
import android.view.View
import com.android.billingclient.api.b_2.Companion.e0
import app.billing.RemoteConfigManager

class HomeCutoutEpoxyController : BaseHomeEpoxyController() {
    var cutoutUri: Uri? by ControllerRebuildObserver(this, 0)
    var generateBackgroundCallback: ((View) -> Unit)? by ControllerRebuildObserver(this, 1)
    var topActionCallback: ((View) -> Unit)? by ControllerRebuildObserver(this, 2)

    private fun homeGenerateBackgroundView() {
        // The row is added only when e0 accepts the remote aiBGEnabled flag and cutoutUri is
        // non-null. Otherwise the let chain yields null and nothing is added.
        if (e0(RemoteConfigManager.getMelvoVanHomeConfig().aiBGEnabled)) {
            cutoutUri?.let {
                GenerateBackgroundViewModel_().apply {
                    id("HomeGenerateBackground")
                    uri(it)
                    onClick { view ->
                        generateBackgroundCallback?.invoke(view)
                    }
                }
            }?.let { add(it) }
        }
    }

    private fun homeTopActionView() {
        HomeTopActionViewModel_()
            .apply {
                id("HomeTopAction")
                onClick { view ->
                    topActionCallback?.invoke(view)
                }
            }
            .let { add(it) }
    }

    override fun buildModels() {
        homeTopActionView()
        homeGenerateBackgroundView()
        // The base models are added last, so they appear below both home rows.
        super.buildModels()
    }
}
