/*
 * Runs, on subscription, the connect sequence of one of three connecting view models and settles
 * the emitter with its outcome. The id picks the view model: 0 for Dti4, 1 for Singapur, and any
 * other value for Tokio. A view model of another type makes the cast throw ClassCastException.
 * Every subscription made here, the timer included, is added to that view model's disposables bag
 * alongside the connection.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Connects the view model selected by [id] to its Wi-Fi network and reports the result to the emitter.
 */
@Suppress("UNCHECKED_CAST")
class ConnectOnSubscribe(private val viewModel: BaseViewModel, private val id: Int) : SingleOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (id) {
            0 -> {
                val model = viewModel as CPConnectingDti4ViewModel
                val bag = model.disposables
                // The timer is subscribed before the connection and runs beside it, and its
                // handler is handed the emitter as well as the view model.
                model.timeoutTimer.subscribe(Function1Consumer(5, `CPConnectingDti4ViewModel$connect$1$1`(model, emitter)))
                        .addToDisposeBag(bag)

                // Read once into a local so that the null check and the use below see one value.
                val wifiConnectionModel = model.wifiConnectionModel
                val single: Single<*> = if (wifiConnectionModel != null) {
                    // With a stored network, its connection Single feeds the connectToSSID step,
                    // which must yield a SingleSource as Function1MapFunction id 15 expects.
                    Single.create(c_2(12, model, wifiConnectionModel))
                            .flatMap(Function1MapFunction(15, `CPConnectingDti4ViewModel$connectToSSID$2`(model))
                                    as Function<Any?, SingleSource<Any?>>)
                } else {
                    // Without one, the view model's own current-SSID connect Single is used
                    // instead.
                    model.connectToCurrentSsid()
                }
                single.subscribe(
                        Function1Consumer(6, `CPConnectingDti4ViewModel$connect$1$2`(emitter)),
                        Function1Consumer(7, `CPConnectingDti4ViewModel$connect$1$3`(emitter))
                ).addToDisposeBag(bag)
            }
            // Same sequence as case 0, for the Singapur view model with its own handler ids.
            1 -> {
                val model = viewModel as CPConnectingSingapurViewModel
                val bag = model.disposables
                model.timeoutTimer.subscribe(Function1Consumer(11, `CPConnectingSingapurViewModel$connect$1$1`(model, emitter)))
                        .addToDisposeBag(bag)

                val wifiConnectionModel = model.wifiConnectionModel
                val single: Single<*> = if (wifiConnectionModel != null) {
                    Single.create(c_2(13, model, wifiConnectionModel))
                            .flatMap(Function1MapFunction(24, `CPConnectingSingapurViewModel$connectToSSID$2`(model))
                                    as Function<Any?, SingleSource<Any?>>)
                } else {
                    model.connectToCurrentSSID()
                }
                single.subscribe(
                        Function1Consumer(12, `CPConnectingSingapurViewModel$connect$1$2`(emitter)),
                        Function1Consumer(13, `CPConnectingSingapurViewModel$connect$1$3`(emitter))
                ).addToDisposeBag(bag)
            }
            else -> {
                val model = viewModel as CPConnectingTokioViewModel
                val bag = model.disposables
                // The Tokio view model runs the timeout, the SSID choice and the device reads in
                // its own connect().
                model.connect().subscribe(
                        { emitter.onSuccess(it) },
                        { if (!emitter.isDisposed) emitter.onError(it) }
                ).addToDisposeBag(bag)
            }
        }
    }
}
