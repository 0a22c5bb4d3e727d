/*
 * Runs one of four startup jobs chosen by mode, working on the AppConfig passed in. Mode 0
 * activates the Omid measurement library and creates a partner, and records both results in the
 * config's fields. Mode 1 builds a JSON request that carries launch info and submits it to the
 * config's request queue. Mode 2 starts a new thread that runs mode 1 when the settings allow it,
 * and any other mode starts the config's initializer.
 */
package app.ad.bridge;

import android.content.Context;

import androidx.appcompat.app.v_2;
import com.facebook.internal.y_2;
import com.iab.omid.library.adcolony.Omid;
import com.iab.omid.library.adcolony.adsession.Partner;
import core.SdkState;
import logging.Logger;

/** Runs one of the startup jobs, selected by {@code mode}. */
public final class BackgroundTask implements Runnable {
    public final int mode;
    public final AppConfig controller;

    public BackgroundTask(AppConfig c, int mode) {
        this.mode = mode;
        this.controller = c;
    }

    @Override
    public final void run() {
        AppConfig c = controller;

        switch (mode) {
            case 0:
                Context context = SdkState.appContext;
                // Activation is tried only while the flag is false and a context exists, so a
                // later mode-0 run can try again after a failure or a missing context.
                if (!c.omidActivated && context != null) {
                    try {
                        Omid.activate(context.getApplicationContext());
                        c.omidActivated = true;
                    } catch (IllegalArgumentException e) {
                        StringBuilder b1 = (StringBuilder) Logger.buildMessage(23, "IllegalArgumentException when activating Omid").text;
                        Logger.log(b1.toString(), 0, 0, true);
                        // Clearing the flag on failure makes the partner step below skip.
                        c.omidActivated = false;
                    }
                }
                // A partner is made only after a successful activation and only once; if creating
                // it fails, the activation flag is cleared, so the next mode-0 run activates
                // again.
                if (c.omidActivated && c.omidPartner == null) {
                    try {
                        c.omidPartner = Partner.createPartner("AdColony", "4.8.0");
                    } catch (IllegalArgumentException e) {
                        StringBuilder b2 = (StringBuilder) Logger.buildMessage(23, "IllegalArgumentException when creating Omid Partner").text;
                        Logger.log(b2.toString(), 0, 0, true);
                        c.omidActivated = false;
                    }
                }
                break;
            case 1:
                JsonWrapper url = new JsonWrapper();

                y_2.i(url, "url", AppConfig.launchUrl);
                y_2.i(url, "content_type", "application/json");

                JsonWrapper content = null;
                DisplayUtils o = c.getDisplayUtils();

                // Fresh info is fetched through LaunchInfoCall only while the status is not
                // loaded; any exception it throws leaves content null.
                if (!o.status.loaded) {
                    try {
                        content = y_2.e(o.getBaseInfo(), (JsonWrapper) new LaunchInfoCall(o, 2000L, 0).call());
                        // launch_metadata is removed from the merged info on both paths before it
                        // is sent.
                        content.remove("launch_metadata");
                    } catch (Exception e) {
                        content = null;
                    }
                }
                // falls back to the already known info when the timed call is skipped or fails
                if (content == null) {
                    content = y_2.e(o.getBaseInfo(), o.getCachedInfo());
                    content.remove("launch_metadata");
                }

                y_2.i(url, "content", content.toString());
                y_2.i(url, "url", AppConfig.launchUrl);

                // When this is on, the request also carries a dictionaries_mapping object that
                // names fixed request and response identifiers.
                if (c.useDictionaryMapping) {
                    JsonWrapper mapping = new JsonWrapper();

                    y_2.i(mapping, "request", "la-req-01");
                    y_2.i(mapping, "response", "la-res-01");
                    y_2.j(url, "dictionaries_mapping", mapping);
                }

                c.requestQueue.submit(new TaskRequest(new CommandMessage(0, url, "WebServices.post"),
                        new v_2(this, 21)));
                break;
            case 2:
                // Running mode 1 on its own thread lets this run return without waiting for the
                // post.
                if (SdkState.getController().getSettings().postLaunchInfo) {
                    (new Thread(new BackgroundTask(c, 1))).start();
                }

                break;
            default:
                c.initializer.start();
        }
    }
}
