package ixvelio.app.remove.screen.removebg.editbackground

import app.uistate.UiAction

/** The edit-background error dialog's retry: load the backgrounds again (ActionCallback kind 26). */
object ReloadAction : UiAction
