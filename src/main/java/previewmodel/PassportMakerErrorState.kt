package previewmodel

import app.uistate.ErrorUiState

/** An error of the passport maker's preview, on which the preview clears its adjust selection. */
open class PassportMakerErrorState : ErrorUiState
