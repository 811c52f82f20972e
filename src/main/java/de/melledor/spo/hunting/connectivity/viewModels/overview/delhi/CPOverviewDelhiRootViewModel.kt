/*
 * Holds the Delhi product shown on the overview screens in delhiModel, which child view models
 * such as CPDataDelhiViewModel share. initCommand loads a product by id, saveCommand stores one
 * and keeps the saved result, and deleteCommand removes the current one. Id 0 stands for "no
 * product" and yields the local placeholder without calling the service. From construction on,
 * product changes from the service reload the shown product when its firmware or Wi-Fi settings
 * differ.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.extensions.toSingle
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.extensions.subscribeAndForget
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Single

class CPOverviewDelhiRootViewModel(internal val connectedProductService: IConnectedProductService) : BaseViewModel() {
    val delhiModel: ObservableField<DelhiModel> = ObservableField()
    internal val connected = ObservableBoolean(false)
    /** Set by the settings screens: whether leaving them asks for confirmation. */
    val showExitWarning = ObservableBoolean(false)
    /**
     * This placeholder uses DEFAULT_ID, which is the id that isEmptyModel tests for.
     */
    private val emptyModel = DelhiModel(id = DEFAULT_ID.toLong(), name = "Acme Imager 6", serialNumber = "", firmwareVersion = "", ssid = "", password = "", files = null)


    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * All three commands are added to disposables, so they are released together with the view
     * model.
     */
    val initCommand: RxCommand<Long, Unit> = RxCommand<Long, Unit>(::loadProduct).apply { disposables.add(this) }
    val saveCommand: RxCommand<DelhiModel, Unit> = RxCommand<DelhiModel, Unit>(::saveCameraPart).apply { disposables.add(this) }
    val deleteCommand: RxCommand<Unit, Unit> = RxCommand<Unit, Unit>(::deleteCameraPart).apply { disposables.add(this) }

    init {
        // Reload the shown product when the device reports changed firmware or Wi-Fi settings
        connectedProductService.productChanges.ofType(DelhiModel::class.java).subscribe {
            // A reload happens only for the same id with a changed firmware version, SSID or
            // password. For example, an update to the shown product with a new SSID reloads, and
            // an update to another id is ignored. If nothing is loaded yet, the id check is false.
            val shouldLoad = it.id == delhiModel.get()?.id
                    && (it.firmwareVersion != delhiModel.get()?.firmwareVersion
                    || it.ssid != delhiModel.get()?.ssid
                    || it.password != delhiModel.get()?.password)
            if (shouldLoad) {
                // The resulting Single is subscribed here and not kept.
                loadProduct(it.id).subscribeAndForget()
            }
        }.addToDisposeBag(disposables)
    }

    internal fun loadProduct(productId: Long): Single<Unit> {
        return if (productId == DEFAULT_ID.toLong()) {
            delhiModel.setFieldValue(emptyModel)
            Single.just(Unit)
        } else {
            connectedProductService.fetchConnectedProduct(productId)
                    .map {
                        // A product of another type leaves the field unchanged, but Unit is still
                        // emitted.
                        if (it is DelhiModel)
                            delhiModel.setFieldValue(it)
                    }
        }
    }

    private fun saveCameraPart(model: DelhiModel): Single<Unit> {
        return connectedProductService.saveConnectedProduct(model).toSingle()
                .map { delhiModel.setFieldValue(it) }
    }

    private fun deleteCameraPart(unit: Unit): Single<Unit> {
        // If nothing is loaded, the placeholder is passed to delete.
        return connectedProductService.delete(delhiModel.getFieldValue() ?: emptyModel).toSingle()
    }

    fun isEmptyModel(): Boolean {
        // This is true for the placeholder or any model with id 0, and false when the field is
        // null.
        return delhiModel.getFieldValue()?.id == DEFAULT_ID.toLong()
    }
}
