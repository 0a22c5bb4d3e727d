/*
 * Immutable record of one transform step: translation, scale factor, rotation and the pivot it
 * applies around. TransformTouchListener builds it for single-pointer drags with scale 1 and angle
 * 0, TransformGestureListener builds it for detector updates, and both hand it to
 * DialogHelper.applyTransform.
 */
package app.ui.compose;


public final class TransformInfo {
    public final float deltaX;
    public final float deltaY;
    public final float deltaScale;
    public final float deltaAngle;
    public final float pivotX;
    public final float pivotY;

    public TransformInfo(float deltaX, float deltaY, float deltaScale, float deltaAngle, float pivotX, float pivotY) {
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.deltaScale = deltaScale;
        this.deltaAngle = deltaAngle;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TransformInfo)) return false;
        TransformInfo other = (TransformInfo) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the Float.hashCode values used in hashCode.
        return Float.compare(this.deltaX, other.deltaX) == 0 &&
               Float.compare(this.deltaY, other.deltaY) == 0 &&
               Float.compare(this.deltaScale, other.deltaScale) == 0 &&
               Float.compare(this.deltaAngle, other.deltaAngle) == 0 &&
               Float.compare(this.pivotX, other.pivotX) == 0 &&
               Float.compare(this.pivotY, other.pivotY) == 0;
    }

    @Override
    public int hashCode() {
        // Starts from deltaX's hash times 31, folds the next four fields in order with q4.c_2.e,
        // then adds pivotY's hash.
        int result = Float.hashCode(this.deltaX) * 31;
        result = q4.c_2.e(this.deltaY, result, 31);
        result = q4.c_2.e(this.deltaScale, result, 31);
        result = q4.c_2.e(this.deltaAngle, result, 31);
        result = q4.c_2.e(this.pivotX, result, 31);
        return Float.hashCode(this.pivotY) + result;
    }

    @Override
    public String toString() {
        return "TransformInfo(deltaX=" + this.deltaX + ", deltaY=" + this.deltaY + ", deltaScale=" + this.deltaScale + ", deltaAngle=" + this.deltaAngle + ", pivotX=" + this.pivotX + ", pivotY=" + this.pivotY + ")";
    }
}
