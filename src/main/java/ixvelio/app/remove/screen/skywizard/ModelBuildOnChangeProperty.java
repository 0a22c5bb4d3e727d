/*
 * Kotlin property delegate that asks a SkyBackgroundSelectionController to rebuild its Epoxy
 * models each time the delegated value is assigned. The type field picks a switch branch, but
 * every branch runs the same null check on the property and the same requestModelBuild call, so
 * type does not change what happens.
 */
package ixvelio.app.remove.screen.skywizard;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class ModelBuildOnChangeProperty extends ObservableProperty {
    public final int type;
    public final SkyBackgroundSelectionController controller;

    /**
     * initialValue becomes the stored value that ObservableProperty starts with, and the
     * controller is kept for the life of the delegate.
     */
    public ModelBuildOnChangeProperty(final Boolean initialValue, final SkyBackgroundSelectionController controller, final int type) {
        super(initialValue);
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final void afterChange(final KProperty property, final Object oldValue, final Object newValue) {
        int type = this.type;
        EpoxyController controller = this.controller;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
            case 2:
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
