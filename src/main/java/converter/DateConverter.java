/*
 * Shared single-instance converter targeting java.util.Date, with the inherited default read and
 * toString.
 */
package converter;

import java.util.Date;

public final class DateConverter extends AbstractConverter {
    public static final DateConverter instance = new DateConverter();

    @Override
    public final Class getTargetClass() {
        return Date.class;
    }
}
