/*
 * Holds one Dti4 product for an overview screen and keeps it current. The four commands route to
 * Dti4ActionMapper with indices 0 to 3, and the mapper reads and writes model through this class.
 * loadProduct is the shared loading path, and the productChanges subscription reloads the product
 * when the service reports a relevant change. Id 0 loads a built-in demo model instead of calling
 * the service.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4

import androidx.databinding.ObservableField

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.extensions.fireAndForget
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.Single

class CPOverviewDti4RootViewModel(
    val service: IConnectedProductService
) : BaseViewModel() {

    companion object {
        private const val NO_ID: Long = 0
    }

    //
    // Fields
    //

    val model: ObservableField<Dti4Model> = ObservableField()

    //
    // Commands
    //

    val loadCommand: RxCommand<Long, Unit> = RxCommand<Long, Unit>(
        Dti4ActionMapper(this, 0)
    ).also(disposeBag::add)

    val saveCommand: RxCommand<Dti4Model, Unit> = RxCommand<Dti4Model, Unit>(
        Dti4ActionMapper(this, 1)
    ).also(disposeBag::add)

    /**
     * Index 2 makes this command delete the current model through the service.
     */
    val sendCommand: RxCommand<Unit, Unit> = RxCommand<Unit, Unit>(
        Dti4ActionMapper(this, 2)
    ).also(disposeBag::add)

    val checkVersionCommand: RxCommand<Unit, Unit> = RxCommand<Unit, Unit>(
        Dti4ActionMapper(this, 3)
    ).also(disposeBag::add)

    //
    // Demo
    //

    private val demoModel: Lazy<Dti4Model> = lazy {
        Dti4Model(
            0,
            "0000001",
            "EXAMPLE DTI 4",
            "EXAMPLE DTI 4/50",
            "123456789",
            "EXAMPLE_DTI4",
            35,
            "",
            null,
            "123123123"
        )
    }

    //
    // Initialisation
    //

    init {
        service
            .productChanges
            .ofType(Dti4Model::class.java)
            .subscribe { updatedModel: Dti4Model ->
                val matchesId = updatedModel.id == model.get()?.id

                val couldMatchWifiFirmwareChanges = updatedModel.firmwareVersion != model.get()?.firmwareVersion
                val couldMatchWifiNameChanges = updatedModel.ssid != model.get()?.ssid
                val couldMatchWifiPasswordChanges = updatedModel.password != model.get()?.password

                // Reloads only the displayed product, and only when its SSID, password or firmware
                // version differs. While model is empty its id reads as null, so no update
                // matches.
                if (matchesId && (couldMatchWifiNameChanges || couldMatchWifiFirmwareChanges || couldMatchWifiPasswordChanges)) {
                    loadProduct(updatedModel.id)
                        .fireAndForget()
                }
            }
            .addToDisposeBag(disposeBag)
    }

    //
    // Helper
    //

    fun loadProduct(id: Long) = if (id == NO_ID) {
        // Sets the field during the call itself, not on subscription, so the demo model shows even
        // if the returned Single is never subscribed.
        model.setFieldValue(demoModel.value)
        Single.just(Unit)
    } else {
        service
            .fetchConnectedProduct(id)
            .map(
                Dti4FunctionMapper(0) { m ->
                    if (m is Dti4Model) {
                        // A fetched product of another type leaves model unchanged but still
                        // yields Unit.
                        model.setFieldValue(m)
                    }
                    Unit
                }
            )
    }

    /**
     * True for the demo model, whose id is 0; false while model is empty, since null never equals
     * 0.
     */
    fun isUnsaved() = model.getFieldValue()?.id == NO_ID.toLong()
}
