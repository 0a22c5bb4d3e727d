/*
 * Delegated-property observer that starts from an empty list and asks its Epoxy controller to
 * rebuild models after each assignment to the observed property.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class ModelRebuildObserver extends ObservableProperty {
    public final int kind;
    public final BaseListEpoxyController controller;

    public ModelRebuildObserver(EmptyList list, BaseListEpoxyController listEpoxyController, int kind) {
        super(list);
        this.kind = kind;
        this.controller = listEpoxyController;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Runs after every assignment, even when the new value equals the old one, so every set
        // causes a rebuild request.
        this.controller.requestModelBuild();
    }
}
