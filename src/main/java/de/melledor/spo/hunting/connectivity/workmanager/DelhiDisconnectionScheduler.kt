/*
 * Defers disconnection of a Delhi device to DisconnectDelhiWorker through WorkManager. One shared
 * builder holds the tag and the DISCONNECTION_DELAY_MINUTES initial delay. scheduleDisconnection
 * first cancels all work with that tag, then sets the serial number as input data and enqueues a
 * newly built request, so each call restarts the wait.
 */
package de.melledor.spo.hunting.connectivity.workmanager

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implementation of [IDelhiDisconnectionScheduler].
 *
 * Initialize with the help of Android context. Enqueue [DisconnectDelhiWorker] to perform Delhi
 * disconnection on background.
 */
class DelhiDisconnectionScheduler @Inject constructor(
    private val context: Context
) : IDelhiDisconnectionScheduler {

    private val requestBuilder: OneTimeWorkRequest.Builder =
        OneTimeWorkRequest.Builder(DisconnectDelhiWorker::class.java)
            .apply {
                addTag("WIFI_OBSERVER_TAG")
                setInitialDelay(DISCONNECTION_DELAY_MINUTES, TimeUnit.MINUTES)
            }

    override fun scheduleDisconnection(serialNumber: String) {
        // Example: a second call three minutes after the first cancels the first, so the worker
        // runs no sooner than five minutes after the second call.
        cancelDisconnection()
        val inputData = workDataOf(DEVICE_SERIAL_NUMBER_INPUT_NAME to serialNumber)
        enqueueRequest(inputData)
    }

    // Cancels the pending disconnection request.
    override fun cancelDisconnection() {
        WorkManagerImpl.getInstance(context).cancelAllWorkByTag("WIFI_OBSERVER_TAG")
    }

    private fun enqueueRequest(data: Data) {
        requestBuilder.setInputData(data)
        WorkManagerImpl.getInstance(context).enqueue(requestBuilder.build())
    }
}
