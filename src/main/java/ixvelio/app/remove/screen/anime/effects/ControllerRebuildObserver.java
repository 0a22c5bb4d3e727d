/*
 * Observable property that asks an EffectsEpoxyController to rebuild its models after each
 * assignment of the watched value, which starts as an empty list.
 */
package ixvelio.app.remove.screen.anime.effects;

import com.airbnb.epoxy.EpoxyController;

import kotlin.reflect.KProperty;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ObservableProperty;

public final class ControllerRebuildObserver extends ObservableProperty {
    public final int propertyIndex;
    public final EffectsEpoxyController controller;

    public ControllerRebuildObserver(EmptyList initialValue, EffectsEpoxyController controller, int propertyIndex) {
        super(initialValue);
        this.propertyIndex = propertyIndex;
        this.controller = controller;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        int propertyIndex = this.propertyIndex;
        EpoxyController controller = this.controller;
        // Both branches do the same thing, so propertyIndex does not change the outcome.
        // ObservableProperty calls afterChange on every set, so even assigning an equal list
        // requests a rebuild.
        switch (propertyIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
        }
    }
}
