package app.passport.editor

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * The gesture detector's listener of the passport editor's movable layers
 * (app.ui.compose.TransformTouchListener): moving, scaling and rotating are done by that
 * listener itself, so this one only claims each gesture at its first touch, so that the rest
 * of the gesture reaches the view.
 */
open class PassportGestureListener : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean = true
}
