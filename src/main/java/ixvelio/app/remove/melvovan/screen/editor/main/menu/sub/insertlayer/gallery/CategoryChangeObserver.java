/*
 * Runs after an observed property changes and asks the category controller to rebuild its Epoxy
 * models, so the list is redrawn.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import com.airbnb.epoxy.EpoxyController;

import ik.u_2;

public final class CategoryChangeObserver extends xk.a_2 {
    public final int changeKind;
    public final GalleryCategoryController controller;

    public CategoryChangeObserver(u_2 emptyList, GalleryCategoryController albumsController, int i) {
        super(emptyList);
        this.changeKind = i;
        this.controller = albumsController;
    }

    @Override
    public void afterChange(bl.u_2 property, Object oldValue, Object newValue) {
        int i = this.changeKind;
        EpoxyController epoxyController = this.controller;
        // Both branches do the same thing, so changeKind does not alter the outcome.
        switch (i) {
            case 0:
                hk.p_2.h(property, "property");
                // Epoxy's requestModelBuild schedules a rebuild rather than building the models
                // inline.
                epoxyController.requestModelBuild();
                return;
            default:
                hk.p_2.h(property, "property");
                epoxyController.requestModelBuild();
                return;
        }
    }
}
