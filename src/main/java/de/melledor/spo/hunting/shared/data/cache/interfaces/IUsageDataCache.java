/*
 * Contract for usage-data table entries: reading all of them, storing one with a flag for whether
 * its data was sent, and removing one.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces;

import de.melledor.spo.hunting.connectivity.models.victory.api.VictoryUsageDataTableModel;

import java.util.List;

public interface IUsageDataCache {
    List<VictoryUsageDataTableModel> getAll();

    void storeVictoryUsageDataTableFlagged(VictoryUsageDataTableModel model, boolean dataSent);

    void removeVictoryUsageDataTable(VictoryUsageDataTableModel tableEntry);
}
