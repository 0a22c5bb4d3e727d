/*
 * Builds one Epoxy row per crop item and marks the row whose item equals selectedRatio. Assigning
 * any of the observable properties schedules a rebuild. A row click stores its item as selected
 * before calling listener.
 */
package ixvelio.app.remove.screen.photoeditor.crop

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates

class CropMenuEpoxyController(
    val context: Context
) : EpoxyController() {

    // Any change rebuilds the models.
    var ratios: List<CropItem> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }
    /**
     * The initial value is CropRatio.NONE, so no row is highlighted unless NONE itself is one of
     * the ratios.
     */
    var selectedRatio: CropItem? by Delegates.observable<CropItem?>(CropRatio.NONE) { _, _, _ -> requestModelBuild() }
    var listener: ((CropItem) -> Unit)? by Delegates.observable<((CropItem) -> Unit)?>(null) { _, _, _ -> requestModelBuild() }

    override fun buildModels() {
        ratios.forEach { ratio ->
            add(
                CropItemViewModel_()
                    .id(ratio.id)
                    .icon(ratio.iconRes)
                    .title(ratio.getLabel(context))
                    .itemSelected(selectedRatio == ratio)
                    .clickListener {
                        // Selection is updated first so the rebuild highlights the clicked row
                        // even if listener does nothing.
                        selectedRatio = ratio
                        listener?.invoke(ratio)
                    }
            )
        }
    }
}
