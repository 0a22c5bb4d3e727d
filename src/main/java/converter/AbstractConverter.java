/*
 * Base for converters: read returns ControllerClickHandler.getDefault() unless overridden, and
 * toString is built from the target class.
 */
package converter;

import core.AdSessionEntry;
import core.ControllerClickHandler;

import logging.Logger;

public abstract class AbstractConverter implements TypedConverter {
    public ControllerClickHandler read(AdSessionEntry adSessionEntry) {
        return ControllerClickHandler.getDefault();
    }

    @Override
    public final String toString() {
        // A null target class, as NullConverter returns, prints "Converter[null]" instead of
        // failing on getName.
        return Logger.appendAndBuild(new StringBuilder("Converter["), getTargetClass() == null ? "null" : getTargetClass().getName(), "]");
    }
}
