/*
 * Property delegate that asks a CropMenuEpoxyController to rebuild its models after each
 * assignment to the observed property. The controller and a kind value are fixed at construction,
 * and afterChange uses them on every set.
 */
package ixvelio.app.remove.screen.photoeditor.crop;

import kotlin.reflect.KProperty;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ObservableProperty;

public final class CropMenuRebuildObserver extends ObservableProperty {

    /**
     * Chooses a branch in afterChange. Every branch checks the property and requests a model
     * build, so each kind behaves the same.
     */
    public final int kind;
    public final CropMenuEpoxyController controller;

    public CropMenuRebuildObserver(Object initialValue, CropMenuEpoxyController controller, int kind) {
        super(initialValue);
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        int kind = this.kind;
        EpoxyController epoxyController = this.controller;
        // The old and new values are not compared, so assigning an equal value still triggers a
        // rebuild.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                epoxyController.requestModelBuild();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                epoxyController.requestModelBuild();
                break;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                epoxyController.requestModelBuild();
                break;
        }
    }
}
