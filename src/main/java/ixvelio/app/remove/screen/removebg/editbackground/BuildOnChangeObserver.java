/*
 * Kotlin observable-property delegate that asks a BackgroundSelectionController to rebuild its
 * Epoxy models after each write to the observed property. Every kind value takes the same path, so
 * kind does not change the behaviour.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;

public final class BuildOnChangeObserver extends ObservableProperty<Object> {
    public final int kind;
    public final BackgroundSelectionController controller;

    public BuildOnChangeObserver(BackgroundSelectionController controller, int kind) {
        // The observed value starts as null.
        super(null);
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        int kind = this.kind;
        BackgroundSelectionController controller = this.controller;
        switch (kind) {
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
