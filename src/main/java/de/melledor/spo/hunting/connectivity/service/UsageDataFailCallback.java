/*
 * Fail callback for a usage-data upload. It holds the service and the models that were sent, and
 * on failure stores each of those models in the service's cache with its flag set to true.
 */
package de.melledor.spo.hunting.connectivity.service;

import com.annimon.stream.Stream;

import de.melledor.spo.hunting.connectivity.models.victory.api.VictoryUsageDataTableModel;

import java.util.Iterator;
import java.util.List;

import org.jdeferred.FailCallback;

public final class UsageDataFailCallback implements FailCallback {
    public final CPUsageDataService service;
    public final List usageModels;

    // Flags every model in the cache when the upload fails
    @Override
    public final void onFail(Object error) {
        Throwable throwable = (Throwable) error;
        CPUsageDataService currentService = this.service;
        // Calling getClass on a null reference throws NullPointerException, so a null service or a
        // null list ends the callback before any cache write.
        currentService.getClass();
        List models = this.usageModels;
        models.getClass();
        Iterator iterator = Stream.of(models).iterator();

        // Models are flagged in list order; an empty list flags nothing.
        while(iterator.hasNext()) {
            // Every element must be a VictoryUsageDataTableModel, otherwise this cast throws and
            // the remaining models are not flagged.
            VictoryUsageDataTableModel model = (VictoryUsageDataTableModel) iterator.next();
            currentService.usageDataCache.storeVictoryUsageDataTableFlagged(model, true);
        }

    }

    public UsageDataFailCallback(CPUsageDataService service, List usageModels) {
        super();
        this.service = service;
        this.usageModels = usageModels;
    }
}
