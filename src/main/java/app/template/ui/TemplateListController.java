/*
 * Screen controller that keeps a template host and forwards its other dependencies to the base
 * controller.
 */
package app.template.ui;

import android.content.Context;

import app.billing.BitmapUtils;

import ys.BaseScreenController;

import app.melvovan.TemplateHost;

import auth.ApiCallChannel;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class TemplateListController extends BaseScreenController {
    public final TemplateHost host;

    /**
     * Only the host is stored here; the remaining four arguments go straight to the superclass
     * constructor.
     */
    public TemplateListController(TemplateHost templateHost, BitmapUtils bitUtils, SubscriptionRepository subs, Context context, ApiCallChannel call) {
        super(bitUtils, subs, context, call);
        this.host = templateHost;
    }
}
