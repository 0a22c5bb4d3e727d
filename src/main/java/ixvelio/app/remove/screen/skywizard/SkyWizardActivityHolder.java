/*
 * Wraps a single SkyWizardActivity reference in an immutable holder field.
 */
package ixvelio.app.remove.screen.skywizard;

public final class SkyWizardActivityHolder {
    public final SkyWizardActivity activity;

    public SkyWizardActivityHolder(SkyWizardActivity skyWizardActivity) {
        this.activity = skyWizardActivity;
    }
}
