/*
 * Keeps the Sentosa product shown on the overview screen in selectedModel and exposes init, save
 * and delete commands whose work is done by function classes holding this view model. Loading id 0
 * installs a fixed demo product, and any other id is fetched from the connected product service. A
 * subscription to product changes reloads the shown product when its firmware, SSID or password
 * changes.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.models.sentosa.SentosaStateModel
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.value
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.extensions.subscribeIgnoreResult
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Single

class CPOverviewSentosaRootViewModel(service: IConnectedProductService) : BaseViewModel() {

    companion object {
        /**
         * Id 0 makes loadModel show the demo product instead of fetching from the service.
         */
        const val DEFAULT_ID = 0
    }

    val connectedProductService = service
    val selectedModel = ObservableField<SentosaModel>()
    val initCommand = buildInitCommand()
    val saveCommand = buildSaveCommand()
    val deleteCommand = buildDeleteCommand()
    /**
     * Created once on the first demo load and reused after that; its id 0 is what isDemoModel
     * checks.
     */
    private val demoModel = lazy {
        SentosaModel(
            0,
            "0000001",
            "ACME CAM 1",
            "ACME CAM 1/25",
            "123456789",
            "ACME_CAM1",
        "",
            "123123123"
        )
    }

    init {
        // ...reload the shown model when its firmware or Wi-Fi settings change
        connectedProductService
            .productChanges
            .ofType(SentosaModel::class.java)
            .subscribe {
                // With nothing selected, isLoadedModel is false for a non-null id, so the change
                // is ignored.
                val isLoadedModel = (it.id == selectedModel.get()?.id)
                val isFirmwareChanged = it.firmwareVersion != selectedModel.get()?.firmwareVersion
                val isWifiSsidChanged = it.ssid != selectedModel.get()?.ssid
                val isWifiPasswordChanged = it.password != selectedModel.get()?.password

                // Example: shown id 5 with SSID A and an emitted id 5 with SSID B triggers a
                // reload; a change to other fields alone, or to another id, does not.
                if (isLoadedModel && (isWifiSsidChanged || isFirmwareChanged || isWifiPasswordChanged)) {
                    val stateModel = SentosaStateModel(it.id, false)
                    loadModel(stateModel)
                        .subscribeIgnoreResult()
                }
            }
            .addToDisposeBag(disposeBag)
    }

    private fun buildInitCommand() = RxCommand<SentosaStateModel, Unit>(InitFunction(this)).also { disposeBag.add(it) }
    private fun buildSaveCommand() = RxCommand<SentosaModel, Unit>(SaveFunction(this)).also { disposeBag.add(it) }
    private fun buildDeleteCommand() = RxCommand<Unit, Unit>(DeleteFunction(this)).also { disposeBag.add(it) }

    fun loadModel(model: SentosaStateModel): Single<Unit> {
        // ...show demo model only if model ID is 0
        return if (model.id == DEFAULT_ID.toLong()) {
            // ...set default data
            selectedModel.value = demoModel.value
            // Here selectedModel is set as soon as loadModel is called; in the fetch branch it is
            // set only after the Single is subscribed and emits.
            Single.just(Unit)
        } else {
            // ...fetch model and show it if it is a Sentosa model
            connectedProductService
                .fetchConnectedProduct(model.id)
                .map { connectedProduct ->
                    if (connectedProduct is SentosaModel) {
                        // A product that is not a SentosaModel leaves the selection unchanged, but
                        // the Single still emits Unit.
                        selectedModel.value = connectedProduct
                    }
                }
        }
    }

    fun isDemoModel(): Boolean {
        // With no selection this compares null to 0L and returns false.
        return selectedModel.getFieldValue()?.id == 0L
    }
}
