/*
 * Shared single-instance converter targeting Long, relying on the inherited default read.
 */
package converter;

public final class LongConverter extends AbstractConverter {
    public static final LongConverter instance = new LongConverter();

    @Override
    public final Class getTargetClass() {
        return Long.class;
    }
}
