/*
 * Reads and writes numbers as JSON values, and the kind chosen at construction picks the mode:
 * zero handles doubles and any other value handles floats. read either consumes a null token or
 * parses a double, narrowing it to float in float mode. write casts its value to Number and passes
 * it to writeNumber, which checks a converted copy through JsonConverter.validateNumber before
 * writing.
 */
package app.json;

import bh.AlbumSelectionListener;
import bh.LazyModes;

public final class NumberAdapter extends ValueAdapter {
    public final int kind; // 0 for doubles, anything else for floats

    public NumberAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object read(AlbumSelectionListener in) {
        switch (kind) {
            case 0: {
                if (in.peek() == 9) { // next token is null
                    in.nextNull();
                    return null;
                }
                return in.nextDouble();
            }
            default: {
                if (in.peek() == 9) { // next token is null
                    in.nextNull();
                    return null;
                }
                // Both modes parse with nextDouble, and the cast narrows afterwards, so a value
                // beyond float range becomes infinity.
                return (float) in.nextDouble();
            }
        }
    }

    @Override
    public final void write(LazyModes out, Object value) {
        // Both branches are identical, since the mode difference lives in writeNumber; a value
        // that is not a Number throws ClassCastException at the cast.
        switch (kind) {
            case 0: {
                writeNumber(out, (Number) value);
                break;
            }
            default: {
                writeNumber(out, (Number) value);
                break;
            }
        }
    }

    public final void writeNumber(LazyModes out, Number value) {
        switch (kind) {
            case 0: {
                if (value == null) {
                    out.nullValue();
                } else {
                    double d = value.doubleValue();
                    // The converted double is used only for the check; out.value still receives
                    // the original Number object.
                    JsonConverter.validateNumber(d);
                    out.value(value); // Use original Number instead of double
                }
                break;
            }
            default: {
                if (value == null) {
                    out.nullValue();
                } else {
                    // The check runs on the float narrowing, so a Double such as 1e300 is
                    // validated as infinity even though the unnarrowed Double is what gets
                    // written.
                    float f = value.floatValue();
                    JsonConverter.validateNumber(f);
                    out.value(value); // Use original Number instead of float
                }
                break;
            }
        }
    }
}
