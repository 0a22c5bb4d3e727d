/*
 * Turns scale, rotation and focus-point changes reported by a TransformDetector into transforms
 * for one of two owners. b stores the starting focus point and vector and resets scale and angle,
 * and a measures each update against that stored state. For a TransformTouchListener, the step
 * goes straight to the view through DialogHelper.applyTransform. For a MultiTouchListener, it is
 * packed into a TouchTransform and passed to the listener's onTransform callback.
 */
package app.ui.compose;

import android.graphics.PointF;
import android.view.View;

import app.transform.TransformDetector;
import app.util.IxveLioUtils;

import kotlin.jvm.functions.Function2;

import touch.MultiTouchListener;
import touch.TouchTransform;

import kotlin.jvm.internal.Intrinsics;

import viewutil.DialogHelper;

public final class TransformGestureListener extends TransformDetector.Listener {

    // 0 when driven by a TransformTouchListener, 1 when driven by a MultiTouchListener
    public final int mode;
    public final View.OnTouchListener listener;
    public float lastScale;
    public float lastAngle;
    public float lastFocusX;
    public float lastFocusY;

    /**
     * The detector vector captured in b. Angles in a are measured from it, so they accumulate over
     * the whole gesture rather than per update.
     */
    public final PointF lastVector;

    public TransformGestureListener(TransformTouchListener touchListener) {
        this.mode = 0;
        this.listener = touchListener;
        this.lastScale = 1f;
        this.lastVector = new PointF();
    }

    public TransformGestureListener(MultiTouchListener touchListener) {
        this.mode = 1;
        this.listener = touchListener;
        this.lastScale = 1f;
        this.lastVector = new PointF();
    }

    @Override
    public boolean b(View view, TransformDetector detector) {
        if (this.mode == 0) {
            Intrinsics.checkNotNullParameter(view, "view");
        } else {
            Intrinsics.checkNotNullParameter(view, "v");
        }
        Intrinsics.checkNotNullParameter(detector, "detector");

        this.lastFocusX = detector.focusX;
        this.lastFocusY = detector.focusY;
        this.lastVector.set(detector.vector);
        this.lastScale = 1f;
        this.lastAngle = 0f;

        return true;
    }

    @Override
    public boolean a(View view, TransformDetector detector) {
        if (this.mode != 0) {
            Intrinsics.checkNotNullParameter(view, "v");
            Intrinsics.checkNotNullParameter(detector, "detector");

            MultiTouchListener multiTouchListener = (MultiTouchListener) this.listener;
            // Without a target view, nothing is computed and the stored values stay as they were.
            View target = multiTouchListener.view;
            if (target != null) {
                TouchTransform transform = new TouchTransform();
                // Steps here are incremental. With a previous scale factor of 1.2 and a current
                // one of 1.5, deltaScale is 1.5 - 1.2 + 1 = 1.3. Likewise, the angle since the
                // start minus the last angle gives the rotation since the previous update.
                transform.deltaScale = detector.getScaleFactor() - this.lastScale + 1;
                float angle = IxveLioUtils.angleBetweenVectors(this.lastVector, detector.vector);
                transform.deltaAngle = angle - this.lastAngle;
                transform.deltaX = detector.focusX - this.lastFocusX;
                transform.deltaY = detector.focusY - this.lastFocusY;
                this.lastScale = detector.getScaleFactor();
                this.lastAngle = angle;
                this.lastFocusX = detector.focusX;
                this.lastFocusY = detector.focusY;
                Function2 callback = multiTouchListener.onTransform;
                if (callback != null) {
                    callback.invoke(target, transform);
                }
            }
            return false;
        }

        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(detector, "detector");

        float scaleX = view.getScaleX();
        float scaleY = view.getScaleY();

        float signX = Math.signum(scaleX);
        float signY = Math.signum(scaleY);

        float deltaAngle;
        // When scaleX and scaleY have opposite signs, or either is zero, the two vectors are
        // passed in reverse order.
        if ((signX * signY) > 0) {
            deltaAngle = IxveLioUtils.angleBetweenVectors(this.lastVector, detector.vector);
        } else {
            deltaAngle = IxveLioUtils.angleBetweenVectors(detector.vector, this.lastVector);
        }

        // In this branch, scale and angle are totals since b. The focus shift is also measured
        // from the point stored in b, which this branch never updates.
        float deltaScale = detector.getScaleFactor();
        float deltaX = detector.focusX - this.lastFocusX;
        float deltaY = detector.focusY - this.lastFocusY;

        float pivotX = view.getPivotX();
        float pivotY = view.getPivotY();

        TransformInfo transformInfo = new TransformInfo(deltaX, deltaY, deltaScale, deltaAngle, pivotX, pivotY);
        this.lastScale = detector.getScaleFactor();
        this.lastAngle = deltaAngle;

        DialogHelper.applyTransform(view, transformInfo);

        return false;
    }
}
