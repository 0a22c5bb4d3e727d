package enhance

import app.uistate.UiAction

/** The face row's whole-image cell: face models apply to every face again. */
object SelectImageAction : UiAction
