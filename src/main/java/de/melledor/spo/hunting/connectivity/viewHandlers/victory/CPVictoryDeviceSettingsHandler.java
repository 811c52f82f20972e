/*
 * Callback contract for the Victory device-settings view, with one method per settings action that
 * the view can trigger.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers.victory;

public interface CPVictoryDeviceSettingsHandler {
    void onEditEthernet();

    void onShowInfo();

    void onPasswordSettings();

    void onTimeSettings();

    void onButtonOrientationClick();

    void onShowHelp();

    void onRangeClick();

    void onUnitsClick();
}
