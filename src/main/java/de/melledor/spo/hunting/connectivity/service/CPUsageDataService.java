/*
 * Bridges usage-data handling between a local cache and a connected-product service.
 * uploadUsageData passes the models to the service's upload promise. It attaches a fail callback
 * that marks those same models as flagged in the cache, and it routes the success result through a
 * DispatchingCallback filter. createUsageRequest reads the whole cache, keeps the entries accepted
 * by a LocalGalleryScanner built from the product model, and returns them in a Deferred that is
 * already resolved.
 */
package de.melledor.spo.hunting.connectivity.service;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.melledor.spo.hunting.ballistic.viewmodels.LocalGalleryScanner;
import de.melledor.spo.hunting.connectivity.models.victory.api.VictoryUsageDataTableModel;
import de.melledor.spo.hunting.shared.dagger.interfaces.ICPUsageDataService;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.data.cache.interfaces.IUsageDataCache;

import java.util.List;

import org.jdeferred.Deferred;
import org.jdeferred.DoneFilter;
import org.jdeferred.Promise;

public class CPUsageDataService implements ICPUsageDataService {
    /**
     * UsageDataFailCallback also writes flagged entries through this field, so it must be set
     * before any upload fails.
     */
    public final IUsageDataCache usageDataCache;
    public final IConnectedProductService connectedProductService;

    public CPUsageDataService(IUsageDataCache usageDataCache, IConnectedProductService connectedProductService) {
        this.usageDataCache = usageDataCache;
        this.connectedProductService = connectedProductService;
    }

    @Override
    public final Promise<List<VictoryUsageDataTableModel>, Throwable, Integer> uploadUsageData(Long product_device_id, List<VictoryUsageDataTableModel> usageModels) {
        // The fail handler and the done filter both receive the original usageModels list, not the
        // service's result, so they act on exactly the models that were sent.
        return connectedProductService.uploadUsageData(product_device_id, usageModels)
                .fail(new UsageDataFailCallback(this, usageModels))
                .then((DoneFilter) new DispatchingCallback(0, this, usageModels));
    }

    @Override
    public final Deferred createUsageRequest(String product_model) {
        // Accessing current list of elements
        Stream<VictoryUsageDataTableModel> victoryUsageDataTableModelStream = Stream.of(usageDataCache.getAll())
                .filter(new LocalGalleryScanner(product_model));

        // Holds only the filtered cache entries, so an empty cache or no matching entry gives an
        // empty list.
        List<VictoryUsageDataTableModel> averageDataCellsCalculated = victoryUsageDataTableModelStream.collect(Collectors.toList());

        // resolve is called before the object is returned, so no asynchronous work remains in this
        // method.
        return new de.melledor.spo.hunting.command.deferred.Deferred<List>().resolve(averageDataCellsCalculated);
    }
}
