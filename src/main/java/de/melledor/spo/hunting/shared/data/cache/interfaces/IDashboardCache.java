/*
 * Contract for the stored dashboard: saving with an offline flag returns a DashboardApiModel,
 * alongside clearing and a CacheBuffer.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces;

import de.melledor.spo.hunting.dashboard.models.DashboardApiModel;
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer;

public interface IDashboardCache {
    DashboardApiModel saveDashboard(DashboardApiModel entry, boolean isOffline);

    void clear();

    CacheBuffer<DashboardApiModel> getBuffer();

}
