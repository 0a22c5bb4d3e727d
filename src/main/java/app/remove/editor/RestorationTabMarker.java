/*
 * Two UiAction marker instances that carry no data and differ only by identity.
 */
package app.remove.editor;

import app.uistate.UiAction;

public final class RestorationTabMarker implements UiAction {
    public static final RestorationTabMarker imageTab = new RestorationTabMarker();
    public static final RestorationTabMarker videoTab = new RestorationTabMarker();
}
