/*
 * Receiver for a tier choice, with one method per tier: pro and standard.
 */
package app.popup;

public interface TierSelectCallback {
    void onProSelected();

    void onStandardSelected();
}
