package ixvelio.app.remove.melvovan.screen.editor.resize;

import com.airbnb.epoxy.EpoxyController;

import hk.p_2;

import ik.u_2;

/**
 * Property holder that requests a model rebuild from the resize controller after each change.
 */
public final class ResizeChangeObserver extends xk.a_2 {
    public final int variant;
    public final ResizeController controller;

    public ResizeChangeObserver(u_2 initialValue, ResizeController resizeController, int variant) {
        super(initialValue);
        this.variant = variant;
        this.controller = resizeController;
    }

    @Override
    public final void afterChange(bl.u_2 property, Object oldValue, Object newValue) {
        // Every variant does the same thing; only the property it was created for differs.
        int i = this.variant;
        EpoxyController epoxyController = this.controller;
        // Every variant rebuilds the models when its observed property changes.
        switch (i) {
            case 0:
                p_2.h(property, "property");
                epoxyController.requestModelBuild();
                return;
            case 1:
                p_2.h(property, "property");
                epoxyController.requestModelBuild();
                return;
            default:
                p_2.h(property, "property");
                epoxyController.requestModelBuild();
                return;
        }
    }
}
