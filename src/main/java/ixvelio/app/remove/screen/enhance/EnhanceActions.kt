package ixvelio.app.remove.screen.enhance

import app.enhance2.EnhanceViewModel
import app.enhance2.ImageResultLambda
import app.enhance2.SelectFaceAction
import app.uistate.UiAction
import enhance.SelectImageAction

/** The face row's picks (FacesController): the whole image, or one face, is what the face models then apply to. */
fun EnhanceViewModel.handle(action: UiAction) {
    when (action) {
        is SelectImageAction -> setState(ImageResultLambda)
        is SelectFaceAction -> setState(action)
    }
}
