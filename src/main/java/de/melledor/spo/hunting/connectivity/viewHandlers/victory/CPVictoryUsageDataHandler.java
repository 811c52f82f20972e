/*
 * Callback contract for exporting Victory usage data or dismissing that view.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers.victory;

public interface CPVictoryUsageDataHandler {
    void onExportUsageData();

    void onDismiss();
}
