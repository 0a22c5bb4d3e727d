/*
 * Handles the Play Install Referrer callbacks for the application's shared InstallReferrerClient
 * in one of two modes. Mode 0 passes the referrer string to registerDeviceToken and falls back to
 * registerDeviceTokenFor when setup fails, reading throws or the service disconnects. Any other
 * mode saves the referrer through IxveLioUtils.saveReferrer, saving an empty string on the same
 * failures. In both modes every callback ends the client's connection, so the client must have
 * been started with this listener first.
 */
package app.startup;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import app.util.IxveLioUtils;

import ixvelio.app.remove.IxveLioApplication;

public final class InstallReferrerListener implements InstallReferrerStateListener {

    // Selects which of the two referrer handlings this listener performs
    public final int mode;
    /**
     * Owns the InstallReferrerClient read and closed by both callbacks.
     */
    public final IxveLioApplication app;

    public InstallReferrerListener(IxveLioApplication callback, int index) {
        this.mode = index;
        this.app = callback;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        switch (this.mode) {
            case 0:
                // Response code 0 is OK, 1 service unavailable and 2 feature not supported; other
                // codes, such as -1 for disconnected or 3 for developer error, do nothing here
                // beyond closing the connection.
                switch (responseCode) {
                    case 0:
                        // Any exception while reading, not only RemoteException, falls back to the
                        // registration without a referrer.
                        try {
                            IxveLioApplication callback = app;
                            InstallReferrerClient installReferrerClient = callback.installReferrer;
                            String installReferrer = installReferrerClient.getInstallReferrer().getInstallReferrer();
                            callback.registerDeviceToken(installReferrer);
                        } catch (Exception e) {
                            IxveLioApplication.registerDeviceTokenFor(app);
                        }
                        break;
                    case 1:
                    case 2:
                        IxveLioApplication.registerDeviceTokenFor(app);
                        break;
                }
                // The connection is closed after every response code, including unhandled ones.
                InstallReferrerClient installReferrerClient2 = app.installReferrer;
                installReferrerClient2.endConnection();
                break;
            // Every mode other than 0 takes this branch, including the 1 passed by
            // ReferrerSetupCoroutine.
            default:
                switch (responseCode) {
                    case 0:
                        IxveLioApplication callback2 = app;
                        try {
                            InstallReferrerClient installReferrerClient3 = callback2.installReferrer;
                            String installReferrer2 = installReferrerClient3.getInstallReferrer().getInstallReferrer();
                            // A null referrer is replaced by an empty string, so saveReferrer
                            // never gets null.
                            if (installReferrer2 == null) {
                                installReferrer2 = "";
                            }
                            IxveLioUtils.saveReferrer(installReferrer2);
                        } catch (RemoteException e2) {
                            IxveLioUtils.saveReferrer("");
                        }
                        break;
                    case 1:
                    case 2:
                        IxveLioUtils.saveReferrer("");
                        break;
                }
                InstallReferrerClient installReferrerClient4 = app.installReferrer;
                installReferrerClient4.endConnection();
                break;
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        // A lost service connection is handled like a failed setup: the same fallback runs, then
        // the connection is closed.
        switch (this.mode) {
            case 0:
                IxveLioApplication.registerDeviceTokenFor(app);
                InstallReferrerClient installReferrerClient = app.installReferrer;
                installReferrerClient.endConnection();
                break;
            default:
                IxveLioUtils.saveReferrer("");
                InstallReferrerClient installReferrerClient2 = app.installReferrer;
                installReferrerClient2.endConnection();
                break;
        }
    }
}
