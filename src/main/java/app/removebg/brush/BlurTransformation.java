/*
 * Holds a context and a blur radius limited to the range 0 to 25 inclusive, with a cache key built
 * from the class name, the radius and a fixed 1.0.
 */
package app.removebg.brush;

import android.content.Context;


public final class BlurTransformation {
    public final Context context;
    public final String cacheKey;
    public final float radius;

    public BlurTransformation(Context context, float radius) {
        this.context = context;
        this.radius = radius;
        // NaN fails both comparisons, so it is rejected as well.
        if (!(0.0d <= radius && radius <= 25.0d)) {
            throw new IllegalArgumentException("radius must be in [0, 25].".toString());
        }
        // For radius 10, the key is the class name followed by -10.0-1.0.
        this.cacheKey = BlurTransformation.class.getName() + '-' + radius + '-' + 1.0f;
    }
}
