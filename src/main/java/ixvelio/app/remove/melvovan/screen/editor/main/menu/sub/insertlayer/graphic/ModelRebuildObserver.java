package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import hk.p_2;

import ik.u_2;

/**
 * Observable property delegate: every assignment, even of an equal value, asks the controller for
 * a model rebuild.
 */
public final class ModelRebuildObserver extends xk.a_2 {
    public final int kind;
    public final BaseListEpoxyController controller;

    public ModelRebuildObserver(u_2 list, BaseListEpoxyController listEpoxyController, int kind) {
        super(list);
        this.kind = kind;
        this.controller = listEpoxyController;
    }

    @Override
    public final void afterChange(bl.u_2 property, Object oldValue, Object newValue) {
        p_2.h(property, "property");
        this.controller.requestModelBuild();
    }
}
