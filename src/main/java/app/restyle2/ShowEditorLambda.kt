package app.restyle2

import app.uistate.UiAction

/** The retry of a failed style request: the screen applies [styleId] again. */
data class ShowEditorLambda(val styleId: String) : UiAction
