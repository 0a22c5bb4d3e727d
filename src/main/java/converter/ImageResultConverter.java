/*
 * Shared single-instance converter whose target class is ImageResultLambda; it adds no read or
 * write behaviour of its own.
 */
package converter;

import core.ImageResultLambda;

public final class ImageResultConverter extends AbstractConverter {
    public static final ImageResultConverter instance = new ImageResultConverter();

    @Override
    public final Class getTargetClass() {
        return ImageResultLambda.class;
    }
}
