package app.graphic;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.editor.ShowEditorLambda;
import app.transform.GestureTouchListener;
import app.transform.TransformCallback;

import ixvelio.app.remove.R;

/**
 * Base for movable overlays. A subclass must inflate a layout with ic_close, ic_rotate, ic_resize
 * and boundaryContainer before it calls setupTouchAndClose.
 */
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

    public AlbumSelectionListener listener;

    /**
     * The local gesture listener here is separate from the listener field, which this method
     * leaves untouched. If ic_close is absent from the layout, findViewById returns null and
     * setOnClickListener throws.
     */
    public final void setupTouchAndClose() {
        View icRotate = findViewById(R.id.ic_rotate);
        View icResize = findViewById(R.id.ic_resize);
        Context context = this.getContext();
        GestureTouchListener listener = new GestureTouchListener(context, new TransformCallback(this, 1), icRotate, icResize, null, null, 4080);
        this.setOnTouchListener(listener);

        View closeIconView = getCloseIconView();
        closeIconView.setOnClickListener(new ShowEditorLambda(this, 13));
    }

    public float initialBitmapScale;

    public final void setInitialBitmapScale(float value) {
        this.initialBitmapScale = value;
    }

    public final float getInitialBitmapScale() {
        return initialBitmapScale;
    }

    public final AlbumSelectionListener getListener() {
        return listener;
    }

    public final void setListener(AlbumSelectionListener listener) {
        this.listener = listener;
    }

    public GraphicOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
