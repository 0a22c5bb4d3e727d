/*
 * Holds one shared instance, created when the class is initialized.
 */
package ixvelio.app.remove.screen.skywizard;

public final class SkyWizardSingleton extends com.android.billingclient.api.b_2 {
   public static final SkyWizardSingleton INSTANCE = new SkyWizardSingleton();
}
