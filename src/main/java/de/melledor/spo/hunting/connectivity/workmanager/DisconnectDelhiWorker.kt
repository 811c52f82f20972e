/*
 * Runs the delayed disconnection: reads the serial number from the work input and asks
 * ICPDelhiConnectionManager to disconnect that device's Wi-Fi, reporting success once that
 * completes.
 */
package de.melledor.spo.hunting.connectivity.workmanager

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import io.reactivex.Single

/**
 * Worker that performs Delhi disconnection on the background.
 */
class DisconnectDelhiWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val delhiConnectionManager: ICPDelhiConnectionManager
) : RxWorker(context, workerParams) {

    override fun createWork(): Single<Result> {
        // Null when the key is absent or does not hold a string.
        val serialNumber = inputData.getString(DEVICE_SERIAL_NUMBER_INPUT_NAME)
        return if (serialNumber != null) {
            delhiConnectionManager.disconnectWifi(serialNumber)
                .toSingle { Result.success() }
        } else {
            // Without a serial number the work fails at once, and WorkManager does not retry it.
            Single.just(Result.failure())
        }
    }

    companion object {
        private const val INITIAL_VALUE = 0
        const val DEFAULT_ID = 0
    }
}
