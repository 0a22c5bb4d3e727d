/*
 * Converter with no target class: toString shows Converter[null], and write clears the target by
 * assigning null.
 */
package converter;

import core.AdSessionEntry;
import core.AlbumSelectionListener;
import core.CounterStateLambda;

public final class NullConverter extends AbstractConverter implements ReadWriteConverter {
    public static final NullConverter instance = new NullConverter();

    @Override
    public final Class getTargetClass() {
        return null;
    }

    /**
     * The target must be an AdSessionEntry; the source entry and listener are ignored.
     */
    @Override
    public final void write(CounterStateLambda counterStateLambda, AdSessionEntry adSessionEntry, AlbumSelectionListener albumSelectionListener) {
        ((AdSessionEntry) counterStateLambda).assign(null);
    }
}
