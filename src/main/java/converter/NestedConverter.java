/*
 * Converter for PlanType that reads by returning the entry's own handler and writes by assigning
 * the source entry into the target.
 */
package converter;

import core.AdSessionEntry;
import core.AlbumSelectionListener;
import core.ControllerClickHandler;
import core.CounterStateLambda;
import core.PlanType;

public final class NestedConverter extends AbstractConverter implements ReadWriteConverter {
    public static final NestedConverter instance = new NestedConverter();

    @Override
    public final Class getTargetClass() {
        return PlanType.class;
    }

    @Override
    public final ControllerClickHandler read(AdSessionEntry adSessionEntry) {
        return adSessionEntry.getHandler();
    }

    /**
     * The target must be an AdSessionEntry at runtime or the cast throws ClassCastException; the
     * listener argument is unused.
     */
    @Override
    public final void write(CounterStateLambda counterStateLambda, AdSessionEntry adSessionEntry, AlbumSelectionListener albumSelectionListener) {
        ((AdSessionEntry) counterStateLambda).assign(adSessionEntry);
    }
}
