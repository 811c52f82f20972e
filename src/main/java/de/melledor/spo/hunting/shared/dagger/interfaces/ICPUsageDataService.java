package de.melledor.spo.hunting.shared.dagger.interfaces;

import de.melledor.spo.hunting.connectivity.models.victory.api.VictoryUsageDataTableModel;

import java.util.List;

import org.jdeferred.Deferred;
import org.jdeferred.Promise;

/**
 * Command Processor API - Usage Data uploader
 */
public interface ICPUsageDataService {


    /**
     * Raw Deferred: result and failure types are unchecked, unlike the typed promise below.
     */
    Deferred createUsageRequest(String url);

    /**
     * Läd a list of Usage Data uf.
     *
     * @param cpId          Command Processor Id (Victory Id),
     * @param victoryTables List of all VictoryTables
     */
    Promise<List<VictoryUsageDataTableModel>, Throwable, Integer> uploadUsageData(Long cpId, List<VictoryUsageDataTableModel> victoryTables);
}
