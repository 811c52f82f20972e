package de.melledor.spo.hunting.shared.workmanager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import de.melledor.spo.hunting.connectivity.workmanager.DisconnectDelhiWorker

/**
 * Creates the app's workers that need dependencies; for any other worker class it returns null,
 * so the delegating factory falls back to the default one.
 */
class HuntingWorkerFactory(
        private val huntingDelhiConnectionManager: ICPDelhiConnectionManager
) : WorkerFactory() {

    override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
    ): ListenableWorker? = when (workerClassName) {
        DisconnectDelhiWorker::class.java.name ->
            DisconnectDelhiWorker(appContext, workerParameters, huntingDelhiConnectionManager)
        else -> null
    }
}
