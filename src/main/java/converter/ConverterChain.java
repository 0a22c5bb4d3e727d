/*
 * Holds an ordered array of converters with a fresh 16-slot entry cache; removeAt builds a new
 * chain rather than altering this one.
 */
package converter;

public final class ConverterChain {
    public ConverterEntry[] cache;
    public final TypedConverter[] converters;

    public ConverterChain(TypedConverter[] typedConverterArr) {
        this.converters = typedConverterArr;
        this.cache = new ConverterEntry[16];
    }

    public final ConverterChain removeAt(int i) {
        TypedConverter[] typedConverterArr = this.converters;
        int length = typedConverterArr.length;
        // Only the upper bound is checked; with three converters, i = 3 throws while i = 1 yields
        // a two-element chain.
        if (i >= length) {
            throw new IndexOutOfBoundsException();
        }
        TypedConverter[] typedConverterArr2 = new TypedConverter[(length - 1)];
        // copies every converter except the one at index i
        int i2 = 0;
        for (int i3 = 0; i3 < length; i3++) {
            if (i3 != i) {
                typedConverterArr2[i2] = typedConverterArr[i3];
                i2++;
            }
        }
        // The returned chain starts with its own empty cache.
        return new ConverterChain(typedConverterArr2);
    }
}
