package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import com.airbnb.epoxy.EpoxyController;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * Rebuilds the gallery category list whenever the observed property changes.
 */
public final class CategoryChangeObserver extends ObservableProperty {
    public final int changeKind;
    public final GalleryCategoryController controller;

    public CategoryChangeObserver(EmptyList emptyList, GalleryCategoryController albumsController, int i) {
        // This field is assigned before super() is called, so it is already set if the superclass
        // constructor triggers a change.
        this.changeKind = i;
        this.controller = albumsController;
        super(emptyList);
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        int i = this.changeKind;
        EpoxyController epoxyController = this.controller;
        // Both branches behave the same way, so changeKind currently has no effect.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                epoxyController.requestModelBuild();
                return;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                epoxyController.requestModelBuild();
                return;
        }
    }
}
