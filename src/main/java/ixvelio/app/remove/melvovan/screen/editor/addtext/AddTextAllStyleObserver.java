/*
 * Requests a model rebuild on an AddTextAllStyleController whenever the observed property's value
 * changes. Any controller property delegated to this observer therefore triggers a rebuild on
 * assignment. The variant picks a switch branch, but every branch checks that the property is
 * non-null and calls requestModelBuild, so all variants behave the same.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

public final class AddTextAllStyleObserver<T> extends kotlin.properties.ObservableProperty<T> {

    public final int variant;
    public final AddTextAllStyleController controller;

    public AddTextAllStyleObserver(T initialValue, AddTextAllStyleController controller, int variant) {
        super(initialValue);
        this.variant = variant;
        this.controller = controller;
    }

    @Override
    public final void afterChange(kotlin.reflect.KProperty<?> property, T oldValue, T newValue) {
        int variant = this.variant;
        // The field is widened to EpoxyController here because requestModelBuild is all that
        // afterChange needs.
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
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
        }
    }
}
