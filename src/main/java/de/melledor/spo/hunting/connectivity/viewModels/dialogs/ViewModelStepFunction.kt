/*
 * Turns an incoming item into the next connection step for the view model chosen by id. Ids 0, 2
 * and 3 wrap ConnectOnSubscribe for Dti4, Singapur and Tokio, and id 1 builds the Shanghai BLE
 * chain. Id 4 returns the stored cause itself, id 5 builds the disconnect dialog step, and any
 * other id runs the Sentosa subscribe. Only id 5 reads the incoming item.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2
import de.melledor.spo.hunting.connectivity.dialogs.CPDisconnectFailedDialogFragment
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Builds the next connection step for the view model selected by [id].
 */
@Suppress("UNCHECKED_CAST")
class ViewModelStepFunction(private val id: Int, private val viewModel: Any) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return when (id) {
            // Single.create defers the work, so ConnectOnSubscribe.subscribe runs once per
            // subscriber rather than when apply returns.
            0 -> Single.create(ConnectOnSubscribe(viewModel as CPConnectingDti4ViewModel, 0))
            1 -> {
                val model = viewModel as CPConnectingShanghaiViewModel
                // The callback is registered as soon as apply runs, before anything subscribes to
                // the chain below.
                model.bleManager.registerCallback(model.bleCallback)
                // The 30-second timeout covers only the BLE establishment above it. After
                // observeOn, the later steps run on the main thread and are not timed.
                Single.just(Unit)
                        .flatMap(Function1MapFunction(21, `CPConnectingShanghaiViewModel$establishBleConnection$1`(model))
                                as Function<Any?, SingleSource<Any?>>)
                        .timeout(30L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(Function1Consumer(10, `CPConnectingShanghaiViewModel$connect$1`(model)))
                        .flatMap(Function1MapFunction(18, `CPConnectingShanghaiViewModel$connect$2`(model))
                                as Function<Any?, SingleSource<Any?>>)
                        .flatMap(Function1MapFunction(19, `CPConnectingShanghaiViewModel$connect$3`(model))
                                as Function<Any?, SingleSource<Any?>>)
                        .flatMap(Function1MapFunction(20, `CPConnectingShanghaiViewModel$connect$4`(model))
                                as Function<Any?, SingleSource<Any?>>)
            }
            2 -> Single.create(ConnectOnSubscribe(viewModel as CPConnectingSingapurViewModel, 1))
            // ConnectOnSubscribe id 2 reaches its else branch, which is the Tokio case.
            3 -> Single.create(ConnectOnSubscribe(viewModel as CPConnectingTokioViewModel, 2))
            // Any error is replaced by the captured disconnection cause.
            4 -> viewModel as DisconnectionCause
            // The incoming item must be a DisconnectingDevice, or the cast throws.
            5 -> Single.create(c_2(17, viewModel as CPDisconnectFailedDialogViewModel,
                    t as CPDisconnectFailedDialogFragment.DisconnectingDevice))
            else -> Single.create(ViewModelOnSubscribe(viewModel as CPSentosaConnectingViewModel, 1))
        }
    }
}
