package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view;

import com.airbnb.epoxy.EpoxyController;

import hk.p_2;

import ik.u_2;

/**
 * Observable property holder whose every change asks the tab controller to rebuild its models, so
 * assigning new state is enough to refresh the list.
 */
public final class TabRebuildObserver extends xk.a_2 {
    public final int variant;
    public final TabEpoxyController controller;

    public TabRebuildObserver(u_2 initialValue, TabEpoxyController tabEpoxyController, int variant) {
        super(initialValue);
        this.variant = variant;
        this.controller = tabEpoxyController;
    }

    @Override
    public final void afterChange(bl.u_2 property, Object oldValue, Object newValue) {
        // All three branches behave the same; the variant only distinguishes which property this
        // instance was created for.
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
