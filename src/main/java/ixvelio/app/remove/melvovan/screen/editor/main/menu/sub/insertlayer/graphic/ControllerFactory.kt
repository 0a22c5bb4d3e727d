/*
 * Builds Epoxy controllers for the insert-layer graphics screen as a no-argument function object
 * chosen by kind. Kind 0 yields a category controller whose items are parsed from a remote config
 * JSON string, falling back to seven built-in categories; any other kind yields an empty graphic
 * controller. Each invoke creates a new controller and, for kind 0, reads and parses the config
 * again.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import com.airbnb.epoxy.EpoxyController
import com.facebook.internal.y_2
import com.google.gson.reflect.TypeToken
import app.billing.RemoteConfigManager
import data.GsonProvider
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory

class ControllerFactory(private val kind: Int) : () -> EpoxyController {
    override fun invoke(): EpoxyController {
        // Only 0 is special: CATEGORY maps here, and GRAPHIC, like any other value, takes the else
        // branch.
        return when (kind) {
            0 -> {
                GraphicCategoryEpoxyController().apply {
                    // Gson needs the element type at runtime, which erasure drops from List; the
                    // anonymous TypeToken subclass keeps it.
                    val type = object : TypeToken<List<ImageGraphicCategory>>() {}.type
                    // The built-in list is assigned through the same items setter, so either
                    // source triggers a model build.
                    items =
                        try {
                            // Every failure falls through to the catch: a malformed value throws
                            // from Gson, a null result fails the !! check, and an empty list fails
                            // error("Empty Template"). Gson returns null for empty input, so an
                            // unset key also ends in the fallback.
                            GsonProvider.gson.fromJson<List<ImageGraphicCategory>>(
                                RemoteConfigManager
                                    .getInstance()
                                    .getString("KEY_SNAP_BG_EDITOR_INSERT_LAYER_CATEGORY"),
                                type,
                            )!!.takeIf { it.isNotEmpty() } ?: error("Empty Template")
                        } catch (_: Exception) {
                            // Built-in categories used when the remote list is missing or empty
                            y_2.B0(
                                arrayOf(
                                    ImageGraphicCategory(
                                        "sharps",
                                        "graphics/sharps/sharp_geometric_08.png",
                                        "Sharps",
                                        768,
                                        768,
                                    ),
                                    ImageGraphicCategory(
                                        "tags",
                                        "graphics/tags/new_tag_01.png",
                                        "Tags",
                                        768,
                                        768,
                                    ),
                                    ImageGraphicCategory(
                                        "stickers",
                                        "graphics/stickers/sticker_retro_15.png",
                                        "Stickers",
                                        768,
                                        768,
                                    ),
                                    ImageGraphicCategory(
                                        "3d_objects",
                                        "graphics/3d_objects/3D_object_14.png",
                                        "3D objects",
                                        768,
                                        768,
                                    ),
                                    ImageGraphicCategory(
                                        "accessories",
                                        "graphics/accessories/accessories_09.png",
                                        "Accessories",
                                        768,
                                        752,
                                    ),
                                    ImageGraphicCategory(
                                        "emojis",
                                        "graphics/emojis/emoji_10.png",
                                        "Emojis",
                                        768,
                                        768,
                                    ),
                                    ImageGraphicCategory(
                                        "arrows",
                                        "graphics/arrows/arrow_16.png",
                                        "Arrows",
                                        768,
                                        768,
                                    ),
                                ),
                            )
                        }
                }
            }

            else ->
                GraphicEpoxyController()
        }
    }

    companion object {
        @JvmField
        val CATEGORY = ControllerFactory(0)

        @JvmField
        val GRAPHIC = ControllerFactory(1)
    }
}
