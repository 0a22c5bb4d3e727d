/*
 * Shared single-instance converter whose target class is java.util.Calendar; reading uses the
 * inherited default handler.
 */
package converter;

import java.util.Calendar;

public final class CalendarConverter extends AbstractConverter {
    public static final CalendarConverter instance = new CalendarConverter();

    @Override
    public final Class getTargetClass() {
        return Calendar.class;
    }
}
