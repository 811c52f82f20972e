/*
 * Loads diagnostic data for the Delhi product selected in the root view model and shows it through
 * bound fields. Each connection state that the repository emits picks a source, then the capacity
 * and available fields are updated, and the result is written back through setDiagnosticData.
 * dataResource moves from Loading to Success or Error. An error ends the stream, so later
 * connection states are ignored until loadData is called again. Each call adds a new subscription
 * to the disposables.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.connectivity.models.shared.enums.CPConnectionState
import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.models.connectivity.delhi.DelhiToDataModel
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import de.melledor.spo.hunting.shared.wrappers.Resource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class CPDataDelhiViewModel(
        private val repository: CPDelhiRepository,
        root: CPOverviewDelhiRootViewModel
) : BaseViewModel() {
    /**
     * This is the same field object as the root's delhiModel, so a product loaded there is read
     * here.
     */
    internal val selectedDelhi = root.delhiModel
    private val connectionState = ObservableField<CPConnectionState>(CPConnectionState.Disconnected)

    val capacity = ObservableField("")
    val available = ObservableField("")

    /**
     * On success it holds the value that setDiagnosticData emits.
     */
    val dataResource = ObservableField<Resource<DelhiToDataModel>>()

    fun loadData() {
        dataResource.set(Resource.Loading<DelhiToDataModel>())
        repository.connectionStates
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapSingle {
                    // When connected, the data comes from the device. Otherwise the stored data
                    // is read for the selected product's id, or 0 if none is selected.
                    if (it == BleConnectionState.Connected)
                        repository.fetchDiagnosticDataFromDelhi()
                    else
                        repository.getDiagnosticData(selectedDelhi.getFieldValue()?.id?.toInt() ?: 0)
                }
                .flatMapSingle {
                    // The bound fields are set before setDiagnosticData runs, so they show the new
                    // values even if that update later fails.
                    capacity.set(it.capacity)
                    available.set(it.available)

                    Single.just(it)
                }
                .flatMapSingle {
                    // This uses the same id fallback of 0 as the read above, so the data is stored
                    // under the key it was read from.
                    repository.setDiagnosticData(selectedDelhi.getFieldValue()?.id?.toInt() ?: 0, it)
                }
                .subscribe(
                        { dataResource.set(Resource.Success(it)) },
                        { dataResource.set(Resource.Error(it)) })
                .addToDisposeBag(disposables)
    }
}
