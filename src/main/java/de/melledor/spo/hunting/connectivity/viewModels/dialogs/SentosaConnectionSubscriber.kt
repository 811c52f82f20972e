/*
 * Turns a Sentosa connection attempt into a Single by handing its emitter to the success, error
 * and timer actions. Each inner subscription is kept in viewModel.disposables.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaConnectionResult
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

// mode 0 connects to the current SSID, any other mode runs the whole connection flow
class SentosaConnectionSubscriber(
    val viewModel: CPSentosaConnectingViewModel,
    val mode: Int
) : SingleOnSubscribe<SentosaConnectionResult?> {
    override fun subscribe(emitter: SingleEmitter<SentosaConnectionResult?>) {
        when (mode) {
            // Waits up to 60 seconds for the current Wi-Fi connection; a longer wait ends in
            // ConnectToCurrentSsidErrorAction, and both actions run on the main thread.
            0 -> viewModel.connectionManager.connectToCurrentWifi()
                .timeout(60L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConnectToCurrentSsidSuccessAction(viewModel, emitter), ConnectToCurrentSsidErrorAction(emitter))
                .addToDisposeBag(viewModel.disposables)

            else -> {
                // The timer and the connection share one emitter, and a SingleEmitter passes on
                // only its first success or error.
                viewModel.timeoutTimer.subscribe(ConnectTimerAction(viewModel, emitter)).addToDisposeBag(viewModel.disposables)
                // With no connectionModel this falls back to mode 0, so only the current network
                // is tried.
                val connectSingle = viewModel.connectionModel?.let { sentosaModel ->
                    Single.create(c_2(19, viewModel, sentosaModel)).flatMap(ConnectToSsidFunction(viewModel))
                } ?: Single.create(SentosaConnectionSubscriber(viewModel, 0))
                connectSingle
                    .subscribe(ConnectSuccessAction(emitter), ConnectErrorAction(emitter))
                    .addToDisposeBag(viewModel.disposables)
            }
        }
    }
}
