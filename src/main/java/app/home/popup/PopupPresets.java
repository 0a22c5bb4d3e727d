/*
 * Two static composition locals whose defaults are PopupPresetKind.firstDefault and secondDefault.
 * Being static, a newly provided value recomposes the whole provided subtree, not just its
 * readers.
 */
package app.home.popup;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class PopupPresets {
    public static final StaticProvidableCompositionLocal first;
    public static final StaticProvidableCompositionLocal second;

    static {
        PopupPresetKind kind = PopupPresetKind.firstDefault;
        first = new StaticProvidableCompositionLocal(kind);
        PopupPresetKind kind2 = PopupPresetKind.secondDefault;
        second = new StaticProvidableCompositionLocal(kind2);
    }
}
