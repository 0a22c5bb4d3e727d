/*
 * Lookup table from PlanType ordinal to a switch case number, built once at class load. Ordinal 0
 * maps to 1 and every other ordinal to 0.
 */
package app.home.popup;

import lanrivel.PlanType;

import kotlin.enums.EnumEntries;

public abstract class PlanTypeSwitchMap {
    public static final int[] $SwitchMap$eq$PlanType;

    static {
        int[] mapping = new int[PlanType.values().length];
        try {
            EnumEntries entries = PlanType.getEntries();
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$eq$PlanType = mapping;
    }
}
