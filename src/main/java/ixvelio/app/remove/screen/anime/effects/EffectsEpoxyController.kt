package ixvelio.app.remove.screen.anime.effects

import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.data.Effect

/**
 * The effects of one category page: one AnimeEffectItemView per effect; a tap hands the effect to
 * [onEffectClick]. Setting [effects] (a list of Effect) rebuilds the models (ControllerRebuildObserver).
 */
class EffectsEpoxyController(private val onEffectClick: (Effect) -> Unit) : EpoxyController() {

    // The observer starts from Kotlin's empty list (its Java constructor names the list's class).
    var effects: Any? by ControllerRebuildObserver(emptyList<Nothing>().asStart(), this, 0)

    override fun buildModels() {
        (effects as List<*>).filterIsInstance<Effect>().forEach { effect ->
            AnimeEffectItemModel().apply {
                id(effect.styleId ?: effect.name.orEmpty())
                this.effect = effect
                assignedFields.set(0)
                clickListener = View.OnClickListener { onEffectClick(effect) }
            }.addTo(this)
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T> List<Nothing>.asStart(): T = this as T
