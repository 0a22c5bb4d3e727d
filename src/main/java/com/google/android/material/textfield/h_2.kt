package com.google.android.material.textfield

import android.view.MotionEvent
import android.view.View

/**
 * R8-merged group of the app's before/after touch listeners; [kind] selects which one runs.
 * - 5: VelvaVelResultFragment img_before: the before image lies over the result and shows only
 *   while it is held (alpha 1 on down, 0 on up or cancel); consumes the gesture.
 * - 8: EditBackgroundFragment preview: does nothing and leaves the touch unconsumed; the fragment
 *   has no original image or view to show while it is held.
 * Other kinds have no caller and do nothing.
 */
class h_2(private val target: Any, private val kind: Int) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (kind) {
            5 -> {
                // The view must stay VISIBLE (only transparent) so it keeps receiving touches.
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> v.alpha = 1f
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 0f
                }
                true
            }
            else -> false
        }
    }
}
