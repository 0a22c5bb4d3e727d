/*
 * Shared single-instance converter whose target class is ReferenceHolder, with no read or write
 * logic beyond the defaults.
 */
package converter;

import base.ReferenceHolder;

public final class ReferenceConverter extends AbstractConverter {
    public static final ReferenceConverter instance = new ReferenceConverter();

    @Override
    public final Class getTargetClass() {
        return ReferenceHolder.class;
    }
}
