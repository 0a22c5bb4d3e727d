package viewutil;

import android.view.View;

import app.ui.compose.TransformInfo;

/** Applies one TransformInfo step to a view: pivot, translation, scale and rotation. */
public final class DialogHelper {
    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_SCALE = 10f;

    private DialogHelper() {
    }

    public static void applyTransform(View view, TransformInfo info) {
        // Moving the pivot would shift the drawn view; the translation takes that shift back.
        if (view.getPivotX() != info.pivotX || view.getPivotY() != info.pivotY) {
            float[] before = {0f, 0f};
            view.getMatrix().mapPoints(before);
            view.setPivotX(info.pivotX);
            view.setPivotY(info.pivotY);
            float[] after = {0f, 0f};
            view.getMatrix().mapPoints(after);
            view.setTranslationX(view.getTranslationX() - (after[0] - before[0]));
            view.setTranslationY(view.getTranslationY() - (after[1] - before[1]));
        }
        float[] delta = {info.deltaX, info.deltaY};
        view.getMatrix().mapVectors(delta);
        view.setTranslationX(view.getTranslationX() + delta[0]);
        view.setTranslationY(view.getTranslationY() + delta[1]);
        float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, view.getScaleX() * info.deltaScale));
        view.setScaleX(scale);
        view.setScaleY(scale);
        float rotation = view.getRotation() + info.deltaAngle;
        if (rotation > 180f) {
            rotation -= 360f;
        } else if (rotation < -180f) {
            rotation += 360f;
        }
        view.setRotation(rotation);
    }
}
