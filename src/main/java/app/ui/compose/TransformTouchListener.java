/*
 * Touch listener that moves a view. Each event goes first to a TransformDetector driving a
 * TransformGestureListener, then to a GestureDetector using the given PassportGestureListener, and
 * finally to a single-pointer drag tracker. Drags are applied through DialogHelper.applyTransform
 * only while the detector reports no transform in progress, and every event is consumed.
 */
package app.ui.compose;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.passport.editor.PassportGestureListener;
import app.transform.TransformDetector;

import kotlin.jvm.internal.Intrinsics;

import viewutil.DialogHelper;

public final class TransformTouchListener implements View.OnTouchListener {

    public float lastX;
    public float lastY;
    /**
     * Id of the pointer that drives drags, where -1 means none. findPointerIndex then returns -1,
     * so moves are ignored.
     */
    public int activePointerId;
    public final TransformDetector scaleDetector;
    public final GestureDetector gestureDetector;

    public TransformTouchListener(Context context, PassportGestureListener gestureListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.activePointerId = -1;

        this.scaleDetector = new TransformDetector(new TransformGestureListener(this));
        this.gestureDetector = new GestureDetector(context, gestureListener);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(v, "view");
        Intrinsics.checkNotNullParameter(event, "event");

        TransformDetector transformDetector = this.scaleDetector;

        // Forward the event to the transform detector
        transformDetector.handleTouch(v, event);

        // Let the gesture detector see the event
        this.gestureDetector.onTouchEvent(event);


        int action = event.getAction();
        // ANDing the masked action with the raw action leaves just the masked action, so pointer
        // index bits never reach the cases: 0 down, 1 up, 2 move, 3 cancel and 6 secondary pointer
        // up.
        switch (event.getActionMasked() & action) {
            case 0:
                // Record the starting position and pointer ID
                this.lastX = event.getX();
                this.lastY = event.getY();
                this.activePointerId = event.getPointerId(0);
                break;
            case 1:
                // Stop tracking the active pointer
                this.activePointerId = -1;
                v.invalidate();
                break;
            case 2:
                if (!transformDetector.inProgress) {
                    // Find the active pointer
                    int pointerIndex = event.findPointerIndex(this.activePointerId);
                    if (pointerIndex != -1) {
                        // Calculate the movement delta
                        float x = event.getX(pointerIndex);
                        float y = event.getY(pointerIndex);
                        // lastX and lastY are not updated on moves, so each delta is measured from
                        // the position recorded at down or at a pointer switch.
                        float deltaX = x - this.lastX;
                        float deltaY = y - this.lastY;
                        TransformInfo transformInfo = new TransformInfo(deltaX, deltaY, 1.0f, 0.0f, v.getPivotX(), v.getPivotY());
                        DialogHelper.applyTransform(v, transformInfo);
                    }
                }
                break;
            case 3:
                // Handle touch cancellation
                this.activePointerId = -1;
                break;
            case 6:
                // Check if the active pointer is removed
                int pointerIndex3 = ((action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                if (event.getPointerId(pointerIndex3) == this.activePointerId) {
                    // Select a new active pointer
                    int newPointerIndex = (pointerIndex3 == 0) ? 1 : 0;
                    this.lastX = event.getX(newPointerIndex);
                    this.lastY = event.getY(newPointerIndex);
                    this.activePointerId = event.getPointerId(newPointerIndex);
                }
                v.invalidate();
                break;
            default:
                break;
        }
        return true; // Return true to consume the event
    }


}
