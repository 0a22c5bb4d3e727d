/*
 * Observable property for an AdjustMenuEpoxyController that requests a model rebuild after each
 * assignment, starting from an empty list.
 */
package ixvelio.app.remove.screen.photoeditor.adjustment;

import com.airbnb.epoxy.EpoxyController;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import kotlin.properties.ObservableProperty;

public final class AdjustMenuRebuildObserver extends ObservableProperty {
    public final int propertyIndex;
    public final AdjustMenuEpoxyController controller;

    /**
     * The index is fixed at construction and never changes.
     */
    public AdjustMenuRebuildObserver(EmptyList initialValue, AdjustMenuEpoxyController controller, int propertyIndex) {
        super(initialValue);
        this.propertyIndex = propertyIndex;
        this.controller = controller;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        int propertyIndex = this.propertyIndex;
        EpoxyController controller = this.controller;
        // All three branches are the same, so the index, whether 0, 1 or another, only picks a
        // branch. afterChange runs on every set, so an equal value still triggers a rebuild.
        switch (propertyIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
            case 1:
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
