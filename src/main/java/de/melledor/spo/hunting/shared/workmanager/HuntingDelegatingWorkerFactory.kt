/*
 * Singleton DelegatingWorkerFactory that, on construction, adds a single HuntingWorkerFactory
 * built with the injected connection manager, which then gets asked to create workers.
 */
package de.melledor.spo.hunting.shared.workmanager

import androidx.work.DelegatingWorkerFactory
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HuntingDelegatingWorkerFactory @Inject constructor(delhiConnectionManager: ICPDelhiConnectionManager) :
    DelegatingWorkerFactory() {

    init {
        val huntingWorkerFactory = HuntingWorkerFactory(
                huntingDelhiConnectionManager = delhiConnectionManager
        )

        addFactory(huntingWorkerFactory)
    }
}
