/*
 * Callback contract for the keep, preview and validate actions of a Victory display-configuration
 * view.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers.victory;

public interface CPVictoryDisplayConfigurationViewHandler {
    void onKeep();

    void onPreview();

    void onValidate();
}
