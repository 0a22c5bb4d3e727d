/*
 * Builds the Epoxy controllers for the insert-layer collection screen, choosing by the integer
 * type given at construction. Type 0 yields a category controller whose items come from a JSON
 * string in Firebase Remote Config, parsed with the shared Gson instance from RemoteConfigManager.
 * Any other type yields a CollectionEpoxyController with nothing set on it. The two companion
 * instances are meant for lazy delegates, which invoke them once per owning property and cast the
 * Any result to the concrete controller.
 */
package melvovan.insertlayer

import app.billing.ImageGraphicCategoryListTypeToken as CategoryListTypeToken
import app.billing.RemoteConfigManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionCategoryEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

/**
 * Typed as a no-argument function returning Any so an instance can be passed straight to lazy;
 * callers must cast the result to the controller they expect.
 */
class ControllerFactory(val type: Int) : () -> Any {

    companion object {

        /**
         * Shared instances: categories has type 0 and collection has type 1, and any value other
         * than 0 takes the same branch as 1.
         */
        val categories = ControllerFactory(0)
        val collection = ControllerFactory(1)
    }

    /**
     * Each call builds a new controller; for type 0 it also reads remote config and parses the
     * category list again, so that work repeats on every call.
     */
    override fun invoke(): Any {
        return when (this.type) {
            0 -> {
                val controller: BaseListEpoxyController<ImageGraphicCategory> = CollectionCategoryEpoxyController()
                // The token supplies the generic List<ImageGraphicCategory> type, which Gson needs
                // to build typed list elements because a plain class literal loses the element
                // type to erasure.
                val type = CategoryListTypeToken().type
                // Categories come from remote config; any failure or an empty list falls back to the bundled set
                val list: List<ImageGraphicCategory> = try {
                    // A null result makes the !! below throw, so null data, like malformed JSON,
                    // ends in the catch and the bundled list.
                    val data = RemoteConfigManager.gson.fromJson<List<ImageGraphicCategory>>(
                        FirebaseRemoteConfig.getInstance().getString("KEY_SNAP_BG_EDITOR_COLLECTION_CATEGORY"),
                        type
                    )
                    // takeIf yields null for an empty list, and checkNotNull then throws
                    // IllegalStateException with the message Empty Template, sending an empty
                    // remote list to the same fallback as a parse failure.
                    checkNotNull(data!!.takeIf { it.isNotEmpty() }) { "Empty Template" }
                } catch (e: Exception) {
                    // Sixteen bundled categories, each given as an id, an asset path under
                    // backgrounds, a display name, then two numbers, in the order they are set as
                    // the controller's items.
                    listOf(
                        *arrayOf(
                            ImageGraphicCategory(
                                "black-white",
                                "backgrounds/black-white/nordwood-themes-nDd3dIkkOLo-unsplash.jpg", "Black & white",
                                5023, 3349
                            ),
                            ImageGraphicCategory(
                                "colorful",
                                "backgrounds/colorful/pexels-sam-porter-1704120.jpg", "Colorful", 1724, 1417
                            ),
                            ImageGraphicCategory(
                                "gradient",
                                "backgrounds/gradient/RB%20Gradient%20Background%20004.jpg", "Gradient", 3840, 2160
                            ),
                            ImageGraphicCategory(
                                "landscape",
                                "backgrounds/landscape/lee-hart-MxGPHq_UHaA-unsplash.jpg", "Landscape", 5669, 3189
                            ),
                            ImageGraphicCategory(
                                "light", "backgrounds/light/pexels-blueframe-251603.jpg",
                                "Light", 5184, 3456
                            ),
                            ImageGraphicCategory(
                                "nature",
                                "backgrounds/nature/mintlens-7d7OR-RvufU-unsplash-min.jpg", "Nature", 3200, 4000
                            ),
                            ImageGraphicCategory(
                                "pastel", "backgrounds/pastel/ria-fox-_C5zsV_p-YI-unsplash.jpg",
                                "Pastel", 3648, 4560
                            ),
                            ImageGraphicCategory(
                                "podium-3d",
                                "backgrounds/podium-3d/dan-kole--G0xN0EOCHA-unsplash.jpg", "Podium 3D", 3000, 2250
                            ),
                            ImageGraphicCategory(
                                "seasons",
                                "backgrounds/seasons/ana-west-gKkiUhz8UvY-unsplash.jpg", "Seasons", 2126, 1417
                            ),
                            ImageGraphicCategory(
                                "shadow",
                                "backgrounds/shadow/ben-lowe-zB1JO_sWlOE-unsplash.jpg", "Shadow", 2126, 1417
                            ),
                            ImageGraphicCategory(
                                "sky", "backgrounds/sky/kitelight-zndRuT8ztME-unsplash.jpg", "Sky",
                                2126, 1417
                            ),
                            ImageGraphicCategory(
                                "street-wall",
                                "backgrounds/street-wall/tom-reed-4e3MNCrkxxg-unsplash.jpg", "Street & Wall", 2268,
                                1512
                            ),
                            ImageGraphicCategory(
                                "studio",
                                "backgrounds/studio/eva-lind-BlIhVfXbi9s-unsplash.jpg", "Studio", 6016, 4016
                            ),
                            ImageGraphicCategory(
                                "texture-pattern",
                                "backgrounds/texture-pattern/max-ober-8uZPynIu-rQ-unsplash.jpg",
                                "Texture & pattern", 4000, 6000
                            ),
                            ImageGraphicCategory(
                                "wood",
                                "backgrounds/wood/ivo-brandt-q2Fyzn-KJOQ-unsplash.jpg", "Wood", 2126, 1417
                            ),
                            ImageGraphicCategory(
                                "workspace",
                                "backgrounds/workspace/pexels-noah-317377-min.jpg", "Workspace", 2268, 1501
                            )
                        )
                    )
                }
                // The list is set here, so callers receive the controller already populated and
                // never load categories themselves.
                controller.items = list
                controller
            }
            else -> CollectionEpoxyController()
        }
    }
}
