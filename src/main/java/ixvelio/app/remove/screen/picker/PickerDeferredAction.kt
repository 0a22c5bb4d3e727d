/*
 * Each kind casts target and argument to its own types, so a mismatched pair throws
 * ClassCastException only when invoked. Kinds 0 and 5 return the result of the same call on a
 * repository and album name, kind 1 returns a float, and the rest return Unit.
 */
package ixvelio.app.remove.screen.picker

import android.graphics.Color
import app.compose.lambda.ComposeLambda
import app.remove.editor.RestorationViewModel
import anime.editor.ShareTarget
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryViewModel
import ys.TemplateListFragment

// Several small actions sharing one class; [kind] selects which one runs.
class PickerDeferredAction(
    private val kind: Int,
    private val target: Any,
    private val argument: Any
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val viewModel = target as PickerViewModel
                val repository = viewModel.imageRepository
                val album = argument as String
                fq.c_2(ComposeLambda(18, repository, album))
            }
            1 -> {
                val state = argument as p0.n3_2<*>
                // Calls the target callback only when the state's value is exactly 1.0, and
                // returns the value either way: 0.5 returns 0.5 with no call, while 1.0 makes the
                // call and then returns 1.0.
                if ((state.value as Number).toFloat() == 1.0f) {
                    (target as Function0<*>).invoke()
                }
                (state.value as Number).toFloat()
            }
            2 -> {
                val viewModel = target as RestorationViewModel
                val context = viewModel.context
                // A missing gallery path is passed on as an empty string.
                val path = viewModel.uiState.value.videoGalleryPath ?: ""
                com.bumptech.glide.f_2.k0(context, path, "video/*", argument as ShareTarget)
                Unit
            }
            3 -> {
                val view = target as EditorSubMenuOutlineView
                val outlineData = view.appliedOutline
                // parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException on
                // text it cannot parse; copy keeps every other outline field unchanged.
                val color = Color.parseColor(argument as String)
                view.updateOutline(outlineData.copy(color = color))
                Unit
            }
            4 -> {
                val view = target as EditorSubMenuShadowView
                val shadowData = view.appliedShadow
                // Works the same way as the outline case, for the shadow.
                val color = Color.parseColor(argument as String)
                view.updateShadow(shadowData.copy(color = color))
                Unit
            }
            5 -> {
                val viewModel = target as GalleryViewModel
                val repository = viewModel.imageRepository
                val album = argument as String
                fq.c_2(ComposeLambda(18, repository, album))
            }
            else -> {
                // Reached by every kind other than 0 to 5.
                TemplateListFragment.openEditor(target as TemplateListFragment, argument as Template)
                Unit
            }
        }
    }
}
