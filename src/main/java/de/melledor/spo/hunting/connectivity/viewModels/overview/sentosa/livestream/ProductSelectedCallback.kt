/*
 * Turns the fetched product into view-model state. A SentosaModel is stored in model, and its
 * device connection state is then observed on the main thread for as long as the view model lives.
 * Each emission sets isStreamReady and isConnectionLost to opposite values. The subscription joins
 * the view model's disposables.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.livestream

import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.data.FunctionConsumer
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.DateTime
import timber.log.Timber

class ProductSelectedCallback(private val viewModel: CPSentosaLivestreamViewModel) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Input that is not a ConnectedProductModel throws ClassCastException; other product types
        // pass the check below and are ignored.
        val product = p1 as ConnectedProductModel
        if (product is SentosaModel) {
            viewModel.model.setFieldValue(product)

            val connectionFlag = viewModel.connectionManager.observeDeviceState(product.serialNumber)
                .observeOn(AndroidSchedulers.mainThread())

            connectionFlag
                .subscribe(
                    FunctionConsumer(15) { isConnected ->
                        if (isConnected) {
                            // Restamped on every true emission, so repeated connected events move
                            // the time forward.
                            viewModel.connectedSince = DateTime.now()
                        }

                        viewModel.isStreamReady.set(isConnected)
                        viewModel.isConnectionLost.set(!isConnected)
                    },
                    FunctionConsumer(16) {
                        Timber.e("Connection flag error: ${it.message}")
                    }
                ).addToDisposeBag(viewModel.disposables)
        }
    }
}
