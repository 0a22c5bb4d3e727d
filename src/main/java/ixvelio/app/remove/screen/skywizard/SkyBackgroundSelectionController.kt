/*
 * The activity pushes backgrounds and the selected id through the setters, and each setter leads
 * to a model build. buildModels emits one SkyBackgroundItemModel per background, keyed by its url,
 * and a tile's click goes through the companion function to the onSelect callback given at
 * construction.
 */
package ixvelio.app.remove.screen.skywizard

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ixvelio.app.remove.data.PhotoBackground
import kotlin.properties.ReadWriteProperty

/**
 * The sky backgrounds of the selected category; a tap selects one (its url is the sky's id).
 * Each property change rebuilds the models.
 */
class SkyBackgroundSelectionController(
    private val onSelect: (PhotoBackground) -> Unit,
) : EpoxyController() {

    companion object {
        /** The tile's click (CallbackDispatcher's default kind). */
        @JvmStatic
        fun onBackgroundItemClicked(
            controller: SkyBackgroundSelectionController,
            model: SkyBackgroundItemModel,
            view: SkyBackgroundItemView,
            clickedView: View?,
            position: Int,
        ) {
            // A model with no background ignores the tap.
            val background = model.photoBackground_PhotoBackground ?: return
            controller.onSelect(background)
        }
    }

    /**
     * setLoading calls no requestModelBuild itself, so any rebuild after a loading change comes
     * from this delegate.
     */
    @Suppress("UNCHECKED_CAST")
    private var loadingFlag: Boolean by (ModelBuildOnChangeProperty(false, this, 0) as ReadWriteProperty<Any?, Boolean>)

    private var backgrounds: List<PhotoBackground> = emptyList()

    private var selectedItemId: String? = null

    /** True while the selected sky loads: its tile spins. */
    fun setLoading(loading: Boolean) {
        this.loadingFlag = loading
    }

    fun setBackgrounds(backgrounds: List<*>?) {
        // A null list gives no tiles, and entries that are not PhotoBackground are dropped.
        this.backgrounds = backgrounds.orEmpty().filterIsInstance<PhotoBackground>()
        requestModelBuild()
    }

    fun setSelectedItemId(selectedItemId: String?) {
        this.selectedItemId = selectedItemId
        requestModelBuild()
    }

    override fun buildModels() {
        for (background in backgrounds) {
            val selected = background.url == selectedItemId
            val model = SkyBackgroundItemModel()
            model.id(background.url)
            model.photoBackground_PhotoBackground = background
            model.assignedAttributes.set(0)
            model.itemSelected_Boolean = selected
            // Only the selected tile can spin; for example, with loadingFlag true and
            // selectedItemId "b", only the tile whose url is "b" shows loading.
            model.loading_Boolean = selected && loadingFlag
            // The wrapper lets Epoxy pass the bound model and view to the listener, which forwards
            // them with this controller to the companion handler.
            model.clickListener_OnClickListener = WrappedEpoxyModelClickListener(
                OnModelClickListener<SkyBackgroundItemModel, SkyBackgroundItemView> { m, v, clicked, position ->
                    onBackgroundItemClicked(this, m, v, clicked, position)
                }
            )
            model.addTo(this)
        }
    }
}
