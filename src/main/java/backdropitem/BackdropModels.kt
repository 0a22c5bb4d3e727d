package backdropitem

import clothitem.ThumbnailItemModel
import com.airbnb.epoxy.ModelCollector

/**
 * A backdrop of the passport editor's backdrop list, under the name Epoxy's processor gives its
 * model (the app's build runs no annotation processing); it shows like a cloth cell.
 */
class BackdropItemViewModel_ : ThumbnailItemModel<BackdropItemViewModel_>()

inline fun ModelCollector.backdropItem(modelInitializer: BackdropItemViewModel_.() -> Unit) {
    add(BackdropItemViewModel_().apply(modelInitializer))
}
