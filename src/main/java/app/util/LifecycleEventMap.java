/*
 * Lookup table indexed by Lifecycle.Event ordinal: ON_START maps to 1, ON_STOP maps to 2, and
 * every other event maps to 0.
 */
package app.util;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle events to the case numbers of a switch.
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] caseNumbers = new int[Lifecycle.Event.values().length];
        // Each entry sits in its own try, so a missing enum constant skips that entry instead of
        // failing class loading.
        try {
            caseNumbers[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseNumbers[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = caseNumbers;
    }
}
