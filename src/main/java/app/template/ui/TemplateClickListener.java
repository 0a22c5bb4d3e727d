/*
 * Routes a click on a template item to one of two static handlers on the category item controller.
 * The controller, template, position and action are fixed when the listener is built, and each
 * click passes them along with the clicked view.
 */
package app.template.ui;

import android.view.View;

import ixvelio.app.remove.melvovan.data.template.Template;
import ixvelio.app.remove.melvovan.screen.home.category.TemplateCategoryItemController;

public final class TemplateClickListener implements View.OnClickListener {
    /**
     * Only 0 selects the white-item handler; every other value, negative ones included, reaches
     * the basic-item handler.
     */
    public final int action;
    public final TemplateCategoryItemController controller;
    public final int position;
    public final Template template;

    public TemplateClickListener(TemplateCategoryItemController templateCategoryItemController, Template template, int position, int action) {
        this.action = action;
        this.controller = templateCategoryItemController;
        this.template = template;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        TemplateCategoryItemController controller = this.controller;
        int position = this.position;
        Template template = this.template;
        // action selects which controller click handler receives the event
        switch (action) {
            case 0:
                TemplateCategoryItemController.onWhiteItemClick(controller, template, position, view);
                break;
            // Catches every non-zero action, so no click is dropped.
            default:
                TemplateCategoryItemController.onBasicItemClick(controller, template, position, view);
                break;
        }
    }
}
