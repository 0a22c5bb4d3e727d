package removebg

import app.uistate.ErrorUiState

/** A failed background removal: the removal screen tries the same photo again. */
class RemoveBackgroundErrorState : ErrorUiState
