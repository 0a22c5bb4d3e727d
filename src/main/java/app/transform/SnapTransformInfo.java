/*
 * Immutable value holding a 2D transform: rotation, scale, x/y translation and the size of the
 * transformed content. The no-argument constructor gives the neutral case of no rotation, unit
 * scale, no offset and 1 by 1 content. equals, hashCode and toString cover all six fields, so
 * instances compare by value.
 */
package app.transform;


public final class SnapTransformInfo {
    public final float rotation;
    public final float scale;
    public final float translateX;
    public final float translateY;
    public final float contentWidth;
    public final float contentHeight;

    public SnapTransformInfo() {
        // Content size defaults to 1 rather than 0, so a default instance never has a zero
        // dimension.
        this(0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f);
    }

    public SnapTransformInfo(float rotation, float scale, float translateX, float translateY, float contentWidth, float contentHeight) {
        this.rotation = rotation;
        this.scale = scale;
        this.translateX = translateX;
        this.translateY = translateY;
        this.contentWidth = contentWidth;
        this.contentHeight = contentHeight;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnapTransformInfo)) {
            return false;
        }
        SnapTransformInfo snapTransformInfo = (SnapTransformInfo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(this.rotation, snapTransformInfo.rotation) == 0 && Float.compare(this.scale, snapTransformInfo.scale) == 0 && Float.compare(this.translateX, snapTransformInfo.translateX) == 0 && Float.compare(this.translateY, snapTransformInfo.translateY) == 0 && Float.compare(this.contentWidth, snapTransformInfo.contentWidth) == 0 && Float.compare(this.contentHeight, snapTransformInfo.contentHeight) == 0;
    }

    public final int hashCode() {
        // Fields are folded from rotation to contentHeight with multiplier 31, consistent with
        // equals.
        return Float.hashCode(this.contentHeight) + q4.c_2.e(this.contentWidth, q4.c_2.e(this.translateY, q4.c_2.e(this.translateX, q4.c_2.e(this.scale, Float.hashCode(this.rotation) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SnapTransformInfo(rotation=");
        sb.append(this.rotation);
        sb.append(", scale=");
        sb.append(this.scale);
        sb.append(", translateX=");
        sb.append(this.translateX);
        sb.append(", translateY=");
        sb.append(this.translateY);
        sb.append(", contentWidth=");
        sb.append(this.contentWidth);
        sb.append(", contentHeight=");
        sb.append(this.contentHeight);
        sb.append(")");
        return sb.toString();
    }
}
