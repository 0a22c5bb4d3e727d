package gesture

/** The state of a one- or two-finger drag on the preview image (ImageTouchListener). */
class TouchState {
    var lastX = 0f
    var lastY = 0f
    var lastDistance = 0f
    var lastAngle = 0f
    var pointerCount = 0
}
