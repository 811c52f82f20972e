/*
 * Finishes a pending Sentosa connection Single when a jdeferred promise resolves with a
 * SentosaModel.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaConnectionResult
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.SentosaTrackingEvent
import io.reactivex.SingleEmitter
import org.jdeferred.DoneCallback

class SentosaCreateDoneCallback(
    val viewModel: CPSentosaConnectingViewModel,
    val model: SentosaModel,
    val emitter: SingleEmitter<SentosaConnectionResult?>
) : DoneCallback<SentosaModel> {
    override fun onDone(result: SentosaModel) {
        // The event carries the serial number of the model given to the constructor, not of the
        // resolved result.
        viewModel.analyticsProvider.trackEventWithParams(SentosaTrackingEvent.SentosaEntryCreate(model.serialNumber))
        // Emits the resolved model, so callers get what the promise returned.
        emitter.onSuccess(SentosaConnectionResult(result, true))
    }
}
