package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub

import editor.menu.LayerItem
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import kotlin.math.sign

// The transform menu's steps. Its transform info starts as no change (LayerTransformInfo()) and
// gathers the taps: a flip turns one scale's sign, a quarter turn adds 90 degrees.

fun LayerTransformInfo.flipHorizontal() = copy(scaleX = -scaleX)

fun LayerTransformInfo.flipVertical() = copy(scaleY = -scaleY)

fun LayerTransformInfo.rotate90() = copy(rotation = (rotation + 90f) % 360f)

fun LayerTransformInfo.reset() = LayerTransformInfo()

/** [item] with these steps on its own transform: the rotation added, each flip applied. */
fun LayerTransformInfo.applyTo(item: LayerItem): LayerItem {
    val info = item.transformInfo
    val turned = info.copy(
        rotation = (info.rotation + rotation) % 360f,
        scaleX = info.scaleX * sign(scaleX),
        scaleY = info.scaleY * sign(scaleY),
    )
    return when (item) {
        is EditorMenuImageItem -> item.copy(transformInfo = turned)
        is EditorMenuTextItem -> item.copy(transformInfo = turned)
        else -> item
    }
}
