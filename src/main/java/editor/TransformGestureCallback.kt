package editor

import app.passport.editor.PassportGestureListener

/** The name the passport editor gives its layers' gesture listener. */
typealias TransformGestureCallback = PassportGestureListener
