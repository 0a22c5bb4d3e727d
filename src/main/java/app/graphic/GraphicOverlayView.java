/*
 * Abstract base for movable overlay views: subclasses supply the view that draws the content and a
 * bitmap of it, and inflate a layout holding the close icon and boundary container.
 * setupTouchAndClose must run after that inflation, because it finds children by id; it makes the
 * whole overlay draggable and wires the close icon to the listener.
 */
package app.graphic;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.MotionEvent;

import ixvelio.app.remove.R;

public abstract class GraphicOverlayView extends ConstraintLayout {
    public final static int DEFAULT_VALUE = 0;

    public abstract View getObjectView();

    public abstract Bitmap getBitmap();

    public View getCloseIconView() {
        return findViewById(R.id.ic_close);
    }

    public View getBoundaryContainer() {
        return findViewById(R.id.boundaryContainer);
    }

    public GraphicOverlayListener listener;

    public final void setupTouchAndClose() {
        View icRotate = findViewById(R.id.ic_rotate);
        View icResize = findViewById(R.id.ic_resize);
        Context context = this.getContext();
        // Last raw pointer position; raw screen coordinates are used because translation moves the
        // view itself.
        final float[] last = new float[2];
        this.setOnTouchListener((view, event) -> {
            // Drags the overlay with the finger.
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                view.setTranslationX(view.getTranslationX() + event.getRawX() - last[0]);
                view.setTranslationY(view.getTranslationY() + event.getRawY() - last[1]);
            }
            // Updated on every event, including ACTION_DOWN, so the first move measures from the
            // touch point instead of jumping.
            last[0] = event.getRawX();
            last[1] = event.getRawY();
            // Consuming all events keeps the gesture delivered to this overlay.
            return true;
        });

        View closeIconView = getCloseIconView();
        closeIconView.setOnClickListener(view -> {
            // With no listener set, tapping close does nothing.
            if (this.listener != null) {
                this.listener.removeGraphic(this);
            }
        });
    }

    public float initialBitmapScale;

    public final void setInitialBitmapScale(float value) {
        this.initialBitmapScale = value;
    }

    public final float getInitialBitmapScale() {
        return initialBitmapScale;
    }

    public final GraphicOverlayListener getListener() {
        return listener;
    }

    public final void setListener(GraphicOverlayListener listener) {
        this.listener = listener;
    }

    public GraphicOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
