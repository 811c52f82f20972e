/*
 * Keeps the Tokio product currently on screen in an observable field and loads it from one of two
 * sources: a built-in demo instance when the id equals DEFAULT_ID, or the connected-product
 * service for any other id. The three commands share one handler type, told apart by its second
 * argument. Each command is added to the disposables so it is released together with the view
 * model. The init block watches product changes and reloads the model only when the selected
 * product's firmware, SSID or password differs.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.ITokioProductService
import de.melledor.spo.hunting.shared.extensions.subscribeAndForget
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Single

class CPOverviewTokioRootViewModel(
    val service: IConnectedProductService,
    val tokioProductService: ITokioProductService
) : BaseViewModel() {

    val model = ObservableField<TokioModel?>()

    /**
     * Lazy creation builds one demo instance on first use and reuses it. Its id matches
     * DEFAULT_ID, which is what isDemoModel checks.
     */
    val demoModel by lazy {
        TokioModel(
            0L,
            "0000001",
            "Demo Scope",
            "Demo Scope/35",
            "123456789",
            "DEMO_SCOPE",
            35,
            "",
            null,
            "123123123"
        )
    }

    val loadCommand = RxCommand<Long, Unit>(TokioRootViewModelHandler(this, 0))
        .also { disposables.add(it) }

    val saveCommand = RxCommand<TokioModel, Unit>(TokioRootViewModelHandler(this, 1))
        .also { disposables.add(it) }

    val refreshCommand = RxCommand<Unit, Unit>(TokioRootViewModelHandler(this, 2))
        .also { disposables.add(it) }

    init {
        service.productChanges
            .ofType(TokioModel::class.java)
            .subscribe { product ->
                val isSelectedProduct = model.get()?.id == product.id
                val isNewFirmware = product.firmwareVersion != model.get()?.firmwareVersion
                val isWifiChanged = product.ssid != model.get()?.ssid
                val isWifiPasswordChanged = product.password != model.get()?.password

                // Example: with the same id and only the firmware changed from "1.0" to "1.1", the
                // model reloads. With the same id and equal fields, nothing happens.
                if (isSelectedProduct && (isWifiChanged || isNewFirmware || isWifiPasswordChanged)) {
                    loadModel(product.id).subscribeAndForget()
                }

            }.addToDisposeBag(disposables)
    }

    fun loadModel(id: Long): Single<Unit> {
        // DEFAULT_ID is an Int, so it is widened here to compare with the Long id.
        return if (id == DEFAULT_ID.toLong()) {
            model.setFieldValue(demoModel)
            Single.just(Unit)
        } else {
            // If the fetched product is not a TokioModel, the field keeps its old value, but the
            // Single still emits Unit.
            service.fetchConnectedProduct(id).map { tokio ->
                if (tokio is TokioModel) {
                    model.setFieldValue(tokio)
                }
            }
        }
    }

    /**
     * A null model gives null, which is not equal to 0L, so the result is false.
     */
    fun isDemoModel(): Boolean = model.getFieldValue()?.id == DEFAULT_ID.toLong()

    companion object {
        const val DEFAULT_ID = 0
    }
}
