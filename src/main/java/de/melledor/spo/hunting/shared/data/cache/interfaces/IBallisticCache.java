/*
 * Contract for locally stored BallisticApiModel entries: single save, update and removal, bulk
 * store, paged reads and clearing, plus the CacheBuffer callers use to choose between network and
 * cached data.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces;

import de.melledor.spo.hunting.ballistic.models.api.BallisticApiModel;
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer;

import java.util.List;

public interface IBallisticCache {
    void saveEntry(BallisticApiModel entry);

    List<BallisticApiModel> getAll();

    void storeAll(List<BallisticApiModel> all);

    void clear();

    CacheBuffer<List<BallisticApiModel>> getBuffer();

    List<BallisticApiModel> getPage(int page);

    void storeBallistic(BallisticApiModel ammo);

    void updateEntry(BallisticApiModel entry);

    void removeBallistic(BallisticApiModel model);
}
