package outlines

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline

/** No outline: its id is [LayerOutline.None]'s id, whatever its other values. */
fun LayerOutline.isNone(): Boolean = id == LayerOutline.None.id
