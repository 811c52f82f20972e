/*
 * Runs the second stage of the all-settings download. Given the decoded header, it sends the BODY
 * file command over TCP and returns a Single that gathers the body through TokioFileSubscriber and
 * maps the result to the domain model.
 */
package de.melledor.spo.hunting.shared.api.tokio

import android.util.Log
import androidx.work.impl.model.UtilityCallbacks
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioFileHeaderModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class AllSettingsRequest(
    private val service: DefaultTokioProductService
) : ((TokioFileHeaderModel) -> Any?) {
    override fun invoke(it: TokioFileHeaderModel): Any? {
        Log.d(
            "TCP request",
            "start -> getAllSettingsBody"
        )
        val command = CPTokioCommand.FileCommands.AllSettings(
            CPTokioCommand.FilePart.BODY
        )
        // The file part byte goes in front of the command data
        val payload = byteArrayOf(command.part.value).plus(command.payload)
        // send is called when invoke runs, not when the returned Single is subscribed, so each
        // call to invoke issues its own request.
        val tcpRequest = service.tcpClient.send(
            command = command,
            data = payload
        )

        val single = Single.create(
            TokioFileSubscriber(
                service = service,
                tcpRequest = tcpRequest,
                headerModel = it,
                part = 2
            )
        )
        return UtilityCallbacks.observeOnMain(
            single.subscribeOn(Schedulers.io()),
            "create {\n            tcp\u2026dSchedulers.mainThread())"
        )
            .map(ResultMapper(0, AllSettingsToDomain))
            .subscribeOn(Schedulers.io())
    }
}
