package app.home.popup;

import p0.o3_2;

/**
 * Holds two presets, each built from its default preset kind.
 */
public abstract class PopupPresets {
    public static final o3_2 first;
    public static final o3_2 second;

    static {
        PopupPresetKind kind = PopupPresetKind.firstDefault;
        first = new o3_2(kind);
        PopupPresetKind kind2 = PopupPresetKind.secondDefault;
        second = new o3_2(kind2);
    }
}
