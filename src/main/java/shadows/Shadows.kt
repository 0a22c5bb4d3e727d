package shadows

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/** No shadow: its id is [LayerShadow.None]'s id, whatever its other values. */
fun LayerShadow.isNone(): Boolean = id == LayerShadow.None.id
