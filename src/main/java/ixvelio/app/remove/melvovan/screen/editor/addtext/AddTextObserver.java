/*
 * Calls requestModelBuild on an AddTextController after each change to an observed property, so
 * assigning a new value through a property delegated to this observer rebuilds that controller's
 * models. Variants 0, 1 and 2 and the default branch each run the same null check on the property
 * and the same rebuild request. The variant number therefore does not change the outcome, and any
 * int is accepted.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

public final class AddTextObserver<T> extends kotlin.properties.ObservableProperty<T> {

    public final int variant;
    public final AddTextController controller;

    public AddTextObserver(T initialValue, AddTextController controller, int variant) {
        super(initialValue);
        this.variant = variant;
        this.controller = controller;
    }

    @Override
    public final void afterChange(kotlin.reflect.KProperty<?> property, T oldValue, T newValue) {
        int variant = this.variant;
        // Only the EpoxyController method requestModelBuild is called on the controller, so it is
        // held under that type.
        EpoxyController controller = this.controller;
        switch (variant) {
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
