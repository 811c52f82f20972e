/*
 * Turns a value flowing through an Rx chain into the next step for a Shanghai view model, and kind
 * picks the step. Kinds 0 to 2 work on a CPOverviewShanghaiRootViewModel and any other kind on a
 * CPOverviewShanghaiViewModel. The view model is cast on each call, so a wrong pairing of kind and
 * view model only fails, with a ClassCastException, when apply runs.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai

import de.melledor.spo.hunting.command.shared.extensions.applySchedulers
import de.melledor.spo.hunting.command.shared.extensions.scheduleDefault
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiModel
import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiStateModel
import de.melledor.spo.hunting.core.extensions.valueOrNull
import de.melledor.spo.hunting.shared.extensions.withHandler
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * Rx function shared by the Shanghai overview view models; [kind] selects the action.
 */
class ShanghaiActionFunction(
    val viewModel: BaseViewModel,
    val kind: Int
) : Function<Any, Any> {

    override fun apply(it: Any): Any = when (kind) {
        // Kind 0 expects a ShanghaiStateModel and returns whatever setProductDetails returns.
        0 -> (viewModel as CPOverviewShanghaiRootViewModel).setProductDetails(it as ShanghaiStateModel)
        1 -> {
            val rootViewModel = viewModel as CPOverviewShanghaiRootViewModel
            // Kind 1 expects a ShanghaiModel, and the save stream is given the io scheduler and
            // the Android main-thread scheduler.
            rootViewModel.repository.save(it as ShanghaiModel)
                .withHandler(`CPOverviewShanghaiRootViewModel$save$1`(rootViewModel))
                .applySchedulers(Schedulers.io(), AndroidSchedulers.mainThread())
        }
        2 -> {
            val rootViewModel = viewModel as CPOverviewShanghaiRootViewModel
            val model = rootViewModel.shanghaiModel.valueOrNull()
            // When there is no current model, kind 2 returns a failing Single instead of throwing,
            // so the error reaches the subscriber.
            if (model != null) {
                rootViewModel.repository.delete(model).scheduleDefault()
            } else {
                Single.error<Any>(NullPointerException("Can not delete this model. Does it still exist?"))
            }
        }
        else -> {
            val overviewViewModel = viewModel as CPOverviewShanghaiViewModel
            // A missing model and a missing product number lead to the same result: Single.just of
            // a byte array with zero bytes.
            val productNumber = overviewViewModel.shanghaiModel.valueOrNull()?.productNumber
            if (productNumber != null) {
                overviewViewModel.firmwareRepository.fetchFirmware(productNumber)
                    .doAfterSuccess(
                        Function1Consumer(
                            15,
                            `CPOverviewShanghaiViewModel$updateFirmware$1$1`(overviewViewModel, productNumber)
                                as Function1<Any, Unit>
                        )
                    )
            } else {
                Single.just(byteArrayOf())
            }
        }
    }

}
