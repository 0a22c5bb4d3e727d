/*
 * Pairs a class with the converter chosen for it, as stored in ConverterChain's cache array.
 */
package converter;

public final class ConverterEntry {
    public final TypedConverter converter;
    public final Class type;

    public ConverterEntry(Class cls, TypedConverter typedConverter) {
        this.type = cls;
        this.converter = typedConverter;
    }
}
