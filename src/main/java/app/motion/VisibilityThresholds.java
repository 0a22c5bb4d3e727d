/*
 * Builds, once at class load, a static map from nine vector converters to float visibility
 * thresholds. The values are 1.0 for the pair, offset and size converters, 0.01 for scalars, 0.5
 * for position, x and y, and 0.1 for rotation and matrix. ik.c0_2.F makes the map from the hk.j_2
 * pairs.
 */
package app.motion;

import java.util.Map;

public abstract class VisibilityThresholds {

    public static final Map visibilityThresholds;

    static {
        hk.j_2[] pairs = new hk.j_2[9];
        pairs[0] = new hk.j_2(VectorConverters.pairConverter, Float.valueOf(1.0f));
        pairs[1] = new hk.j_2(VectorConverters.offsetConverter, Float.valueOf(1.0f));
        // Static reads kept for the class initialization they trigger
        int firstConstant = p2.i_2.c;
        pairs[2] = new hk.j_2(VectorConverters.sizeConverter, Float.valueOf(1.0f));
        pairs[3] = new hk.j_2(VectorConverters.scalarConverter, Float.valueOf(0.01f));
        pairs[4] = new hk.j_2(VectorConverters.positionConverter, Float.valueOf(0.5f));
        int secondConstant = g1.f_2.d;
        pairs[5] = new hk.j_2(VectorConverters.xConverter, Float.valueOf(0.5f));
        int thirdConstant = g1.c_2.e;
        pairs[6] = new hk.j_2(VectorConverters.yConverter, Float.valueOf(0.5f));
        pairs[7] = new hk.j_2(VectorConverters.rotationConverter, Float.valueOf(0.1f));
        int fourthConstant = p2.f_2.c;
        pairs[8] = new hk.j_2(VectorConverters.matrixConverter, Float.valueOf(0.1f));
        visibilityThresholds = ik.c0_2.F(pairs);
    }

}
