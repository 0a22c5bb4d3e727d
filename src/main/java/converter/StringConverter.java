/*
 * Converter for String whose write parses the source text into the target with the default
 * date-time formatter. The target's values are zeroed first, then the formatter's parser fills
 * them. Text left unparsed, or a failed parse, ends in an IllegalArgumentException quoting the
 * input.
 */
package converter;

import java.util.Locale;

import core.AdSessionEntry;
import core.AlbumSelectionListener;
import core.ControllerClickHandler;
import core.CounterStateLambda;

import contexts.CoroutineContextsKt;

import base.ParseBucket;

import text.Strings;

import format.DateTimeFormatter;

import parsing.DateTimeParser;
import parsing.DateTimePrinter;

public final class StringConverter extends AbstractConverter implements ReadWriteConverter {
    public static final StringConverter instance = new StringConverter();

    @Override
    public final Class getTargetClass() {
        return String.class;
    }

    @Override
    public final void write(CounterStateLambda counterStateLambda, AdSessionEntry adSessionEntry, AlbumSelectionListener albumSelectionListener) {
        // The source argument is in fact the input String, so callers must pass a String where an
        // AdSessionEntry is declared.
        String str = (String) ((Object) adSessionEntry);
        DateTimeFormatter forStyle = CoroutineContextsKt.defaultFormatter();
        CounterStateLambda counterStateLambda2 = counterStateLambda;
        // The same target object is used as an AdSessionEntry here and as a ParseBucket on the
        // failure path below, so it must be both.
        AdSessionEntry target = (AdSessionEntry) counterStateLambda2;
        // resets the target's values to zero before parsing
        int[] iArr = new int[target.size()];
        int[] values = target.values;
        System.arraycopy(iArr, 0, values, 0, values.length);
        Object parserObject = forStyle.parser;
        // A formatter without a parser cannot read text, so write fails before touching the input.
        if ((DateTimeParser) parserObject == null) {
            throw new UnsupportedOperationException("Parsing not supported");
        }
        // parseInto returns the position where parsing stopped; a value at or beyond the text
        // length means all of it was consumed and write returns normally.
        int a = ((DateTimeParser) parserObject).parseInto(counterStateLambda2, str, 0, (Locale) forStyle.locale);
        int length = str.length();
        // Example: for "12:30x" (length 6) a result of 5 goes straight to the invalid-format
        // error, while a negative result first takes the re-parse step.
        if (a < length) {
            if (a < 0) {
                DateTimeFormatter dateTimeFormatter;
                ControllerClickHandler controllerClickHandler = (ControllerClickHandler) forStyle.handler;
                ParseBucket parseBucket = (ParseBucket) counterStateLambda2;
                ControllerClickHandler savedHandler = parseBucket.saved;
                // When the bucket's saved handler differs from the formatter's, a copy of the
                // formatter carrying the saved handler is built so the re-parse uses it.
                if (savedHandler != controllerClickHandler) {
                    DateTimePrinter dateTimePrinter = (DateTimePrinter) forStyle.printer;
                    DateTimeParser dateTimeParser2 = (DateTimeParser) forStyle.parser;
                    Locale locale = (Locale) forStyle.locale;
                    dateTimeFormatter = new DateTimeFormatter(dateTimePrinter, dateTimeParser2, locale, savedHandler);
                } else {
                    dateTimeFormatter = forStyle;
                }
                // Any exception thrown by this re-parse propagates in place of the generic message
                // below.
                dateTimeFormatter.parse(str);
            }
            throw new IllegalArgumentException(Strings.concat("Invalid format: \"", str, '"'));
        }
    }
}
