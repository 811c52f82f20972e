/*
 * Runs the second stage of the diagnostic-data download. From the decoded header it sends the BODY
 * file command over TCP and returns a Single fed by TokioFileSubscriber. That Single is subscribed
 * on the IO scheduler and delivers its result on the Android main thread.
 */
package de.melledor.spo.hunting.shared.api.tokio

import android.util.Log
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioFileHeaderModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class DiagnosticDataRequest(
    private val service: DefaultTokioProductService
) : ((TokioFileHeaderModel) -> Any?) {
    override fun invoke(it: TokioFileHeaderModel): Any? {
        Log.d(
            "TCP request",
            "start -> getDiagnosticDataBody"
        )
        val command = CPTokioCommand.FileCommands.DiagnosticData(
            CPTokioCommand.FilePart.BODY
        )
        // The file part byte goes in front of the command data
        val payload = byteArrayOf(command.part.value).plus(command.payload)
        // The request goes out while invoke runs, before anyone subscribes to the returned Single,
        // so each call to invoke sends one request.
        val tcpRequest = service.tcpClient.send(
            command = command,
            data = payload
        )

        return Single.create(
            TokioFileSubscriber(
                service = service,
                tcpRequest = tcpRequest,
                headerModel = it,
                part = 1
            )
        ).run {
            subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
            .subscribeOn(Schedulers.io())
    }
}
