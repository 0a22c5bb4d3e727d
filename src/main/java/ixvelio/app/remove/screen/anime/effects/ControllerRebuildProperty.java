/*
 * Observable property delegate that asks an Epoxy controller to rebuild its models after every
 * assignment. controllerType only chooses which controller class the stored controller is cast to
 * before requestModelBuild is called.
 */
package ixvelio.app.remove.screen.anime.effects;

import ixvelio.app.remove.screen.picker.AlbumPickerController;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockCollectionController;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockPhotoController;

import common.InitialItems;
import kotlin.jvm.internal.Intrinsics;

public final class ControllerRebuildProperty extends kotlin.properties.ObservableProperty {
    /**
     * 0 is CategoryEpoxyController, 1 AlbumPickerController, 2 StockCollectionController, and any
     * other value StockPhotoController; a value that does not match the controller's class throws
     * ClassCastException on the first assignment.
     */
    public final int controllerType;
    public final com.airbnb.epoxy.EpoxyController controller;

    public ControllerRebuildProperty(InitialItems initialValue, com.airbnb.epoxy.EpoxyController controller, int controllerType) {
        super(initialValue);
        this.controllerType = controllerType;
        this.controller = controller;
    }

    @Override // kotlin.properties.ObservableProperty
    public final void afterChange(kotlin.reflect.KProperty property, Object oldValue, Object newValue) {
        int i = this.controllerType;
        com.airbnb.epoxy.EpoxyController epoxyController = this.controller;
        switch (i) {
            case 0:
                // Every branch requires a non-null property before requesting the rebuild.
                Intrinsics.checkNotNullParameter(property, "property");
                ((CategoryEpoxyController) epoxyController).requestModelBuild();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                ((AlbumPickerController) epoxyController).requestModelBuild();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(property, "property");
                ((StockCollectionController) epoxyController).requestModelBuild();
                return;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                ((StockPhotoController) epoxyController).requestModelBuild();
                return;
        }
    }
}
