package de.melledor.spo.hunting.shared.data.cache.interfaces;

import de.melledor.spo.hunting.products.models.api.MPProductApiModel;
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer;

import java.util.List;

/**
 * Contract for locally stored MPProductApiModel entries: single save, update and removal, bulk
 * store, paged reads and clearing, plus the CacheBuffer callers use to choose between network and
 * cached data.
 */
public interface IMPCache {
    void saveProduct(MPProductApiModel entry);

    List<MPProductApiModel> getAll();

    void storeAll(List<MPProductApiModel> all);

    void clear();

    CacheBuffer<List<MPProductApiModel>> getBuffer();

    void storeMPProduct(MPProductApiModel ammo);

    List<MPProductApiModel> getPage(int page);

    void updateProduct(MPProductApiModel entry);

    void removeMPProduct(MPProductApiModel model);
}
