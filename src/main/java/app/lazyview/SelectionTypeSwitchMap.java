/*
 * Maps SelectionType ordinals to switch case numbers 1, 2 and 3. The table is built once, when the
 * class loads.
 */
package app.lazyview;

/** Ordinal lookup table for switches over {@link SelectionType}. */
public abstract class SelectionTypeSwitchMap {

    public static final int[] $SwitchMap$app$lazyview$SelectionType;

    static {
        // The array is sized to the enum's constant count. Each slot at indices 0 to 2 is written
        // in its own try block, and a slot whose NoSuchFieldError is caught stays at 0, which no
        // case matches.
        int[] selectionType = new int[SelectionType.values().length];
        try {
            SelectionType objects = SelectionType.OBJECTS;
            selectionType[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SelectionType objects = SelectionType.OBJECTS;
            selectionType[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            SelectionType objects = SelectionType.OBJECTS;
            selectionType[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
       $SwitchMap$app$lazyview$SelectionType = selectionType;
    }
}
