package callback

import anime.editor.AnimeEditorViewModel
import anime.editor.ShareTarget
import appcontext.AppContextHolder

/**
 * R8-merged completion callback; the id picks the caller. 20: the anime editor shares its
 * current result's video (saved to the gallery just before) with the chosen app.
 */
class ShareCallback(private val id: Int, private val owner: Any, private val target: Any) : () -> Unit {

    override fun invoke() {
        when (id) {
            20 -> {
                val path = (owner as AnimeEditorViewModel).state.value.currentResult?.videoGalleryPath
                if (!path.isNullOrEmpty()) com.bumptech.glide.f_2.k0(AppContextHolder.getContext(), path, "video/*", target as ShareTarget)
            }
            else -> throw IllegalArgumentException("ShareCallback $id")
        }
    }
}
