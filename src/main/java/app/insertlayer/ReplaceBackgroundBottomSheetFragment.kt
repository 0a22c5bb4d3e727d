/*
 * Reuses the insert-layer sheet to pick a new background, with a collection tab first,
 * replace-only titles and its own result key.
 */
package app.insertlayer

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerTab

class ReplaceBackgroundBottomSheetFragment : InsertNewLayerBottomSheetFragment() {
    /**
     * GALLERY sits at index 1 here, so the sheet opens on the second page.
     */
    private val backgroundTabs: List<InsertLayerTab> =
        listOf(InsertLayerTab.COLLECTION, InsertLayerTab.GALLERY, InsertLayerTab.STOCK)

    override val insertTitle: String
        get() = getString(R.string.common_replace_background)

    override val stockTitle: String
        get() = viewModel.stockTitle.value.takeUnless { it.isBlank() }
            ?: getString(R.string.insert_layer_replace_stock_title)

    override val tabs: List<InsertLayerTab>
        get() = backgroundTabs
    override val eventType: String
        get() = "REPLACE_BACKGROUND"

    /**
     * Inside this class REQUEST_KEY resolves to its own companion, so results go out under
     * BACKGROUND_REQUEST_KEY, apart from the insert flow's key.
     */
    override fun sendResult(data: Parcelable) {
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(KEY_DATA to data)
        )
    }

    companion object {
        const val REQUEST_KEY = "BACKGROUND_REQUEST_KEY"
        const val KEY_DATA = "data"
    }
}
