package de.melledor.spo.hunting.shared.data.cache.interfaces;

import de.melledor.spo.hunting.dashboard.models.LocationApiModel;

import java.util.List;

/**
 * Contract for stored locations: bulk store, paged reads, clearing, and per-id deletion or
 * deleted-flag updates.
 */
public interface ILocationCache {
    void updateLocation(long id, boolean isDeleted);

    void storeAll(List<LocationApiModel> all);

    void clear();

    List<LocationApiModel> getPage(int page);

    void deleteLocation(long id);
}
