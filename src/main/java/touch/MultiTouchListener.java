package touch;

import android.view.MotionEvent;
import android.view.View;

import app.transform.TransformDetector;
import app.ui.compose.TransformGestureListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Feeds the touched view's events to a TransformDetector (TransformGestureListener mode 1), which
 * hands each two-finger step to onTransform as a TouchTransform for the view.
 */
public class MultiTouchListener implements View.OnTouchListener {
    /** The view being touched; null until the first event. */
    public View view;
    public Function2<View, TouchTransform, Unit> onTransform;
    public final TransformDetector detector = new TransformDetector(new TransformGestureListener(this));

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.view = v;
        detector.handleTouch(v, event);
        return true;
    }
}
