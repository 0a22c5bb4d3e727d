package app.transform;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * The app's own two-finger scale/rotate detector (PhotoEditor-style ScaleGestureDetector): it
 * tracks the focus point and the vector between the first two pointers, and reports begin (b),
 * each move (a) and end (c) to its listener. The scale factor is the current span over the span of
 * the last event the listener accepted (a returning true), so a listener that never accepts gets
 * the factor relative to the gesture's start.
 */
public final class TransformDetector {

    /** Listener base: b at gesture start (false cancels it), a on every move, c at the end. */
    public abstract static class Listener {
        public boolean a(View view, TransformDetector detector) {
            return false;
        }

        public boolean b(View view, TransformDetector detector) {
            return true;
        }

        public void c(View view, TransformDetector detector) {
        }
    }

    public final Listener listener;
    public boolean inProgress;
    public float focusX;
    public float focusY;
    /** Vector from the first pointer to the second one. */
    public final PointF vector = new PointF();
    private float previousSpan;
    private float currentSpan;

    public TransformDetector(Listener listener) {
        this.listener = listener;
    }

    public float getScaleFactor() {
        return previousSpan > 0f ? currentSpan / previousSpan : 1f;
    }

    public boolean handleTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || (action == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() <= 2)) {
            end(view);
            return true;
        }
        if (event.getPointerCount() < 2) {
            return true;
        }
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        focusX = (x0 + x1) / 2f;
        focusY = (y0 + y1) / 2f;
        vector.set(x1 - x0, y1 - y0);
        currentSpan = (float) Math.hypot(vector.x, vector.y);
        if (!inProgress) {
            previousSpan = currentSpan;
            inProgress = listener.b(view, this);
        } else if (action == MotionEvent.ACTION_MOVE && listener.a(view, this)) {
            previousSpan = currentSpan;
        }
        return true;
    }

    private void end(View view) {
        if (inProgress) {
            listener.c(view, this);
            inProgress = false;
        }
    }
}
