/*
 * Shows a selected model's capacity, available space, product type and data-loading state as
 * observable fields for data binding, with a fixed demo path and a live path driven by the
 * connection manager. In live mode, two separate subscriptions to the connection state run side by
 * side: one mirrors the Bluetooth flag and pushes diagnostics, the other fetches data and fills
 * capacity, available and the resource. Both read the model through the shared root field at each
 * emission. Every subscription is added to disposeBag so it is released with the view model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.data

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import de.melledor.spo.hunting.connectivity.helpers.menagers.ConnectionState
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.repository.CPSentosaDataRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.CPOverviewSentosaRootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.models.connectivity.sentosa.SentosaProductType
import de.melledor.spo.hunting.domain.models.connectivity.sentosa.SentosaToDataModel
import de.melledor.spo.hunting.shared.extensions.subscribeOnNext
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import de.melledor.spo.hunting.shared.wrappers.Resource

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import timber.log.Timber

class CPDataSentosaViewModel(
    root: CPOverviewSentosaRootViewModel,
    val connectionManager: ICPSentosaConnectionManager,
    val dataRepository: CPSentosaDataRepository
) : BaseViewModel() {

    companion object {
        /**
         * Fallback id passed to the repository when no model is selected or the model has no id.
         */
        const val defaultCode = 0
    }

    /**
     * This is the same field object as the root's selection, so a later selection change is seen
     * at the next connection-state emission.
     */
    val sentosaModel: ObservableField<SentosaModel> = root.selectedModel

    val bluetoothConnected = ObservableBoolean()

    val capacity = ObservableField("")
    val available = ObservableField("")

    val productType = ObservableField("")

    /**
     * Starts as Loading and moves to Success or Error; in demo mode it goes straight to Success
     * with an empty model.
     */
    val dataResource = ObservableField<Resource<SentosaToDataModel>>(Resource.Loading())

    init {
        // The demo path sets fixed values and subscribes to nothing, so bluetoothConnected stays
        // false.
        if (root.isDemoModel()) {
            productType.set(SentosaProductType.TYPE_19_MM.displayText)

            capacity.set("30 GB")
            available.set("30 GB")

            val sentosaToDataModel = SentosaToDataModel()
            dataResource.set(Resource.Success(sentosaToDataModel))
        } else {
            connectionManager.observeConnectionState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOnNext {
                    bluetoothConnected.set(it == ConnectionState.BluetoothWifi)

                    if (it == ConnectionState.BluetoothWifi) {
                        // On each BluetoothWifi emission, diagnostics are sent and the result is
                        // stored under the model's id; a failure is only logged and leaves
                        // dataResource unchanged.
                        sentosaModel.getFieldValue()?.let {
                            dataRepository.sendDiagnostics(it)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(Consumer { diagnostic ->
                                    dataRepository.storeDiagnostics(
                                        it.id.toInt(),
                                        diagnostic
                                    )
                                },
                                    Consumer {
                                        Timber.e("Data Screen - couldn't fetch all diagnostic data")
                                    })
                                .disposeWith(disposeBag)

                        }
                    }
                }
                .disposeWith(disposeBag)

            sentosaModel.getFieldValue()?.let {
                // Product number "5270049001" maps to TYPE_19_MM and any other number to
                // TYPE_25_MM; a null model or number leaves productType empty.
                it.productNumber?.let { product ->
                    val type = when (product) {
                        "5270049001" -> SentosaProductType.TYPE_19_MM
                        else -> SentosaProductType.TYPE_25_MM
                    }

                    productType.set(type.displayText)
                }
            }


            // Resets the state to Loading before the live fetch stream starts.
            dataResource.set(Resource.Loading())

            connectionManager.observeConnectionState()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapMaybe {
                    (when (it!!) {
                        ConnectionState.BluetoothWifi -> {
                            dataRepository.fetchWithCallback(
                                sentosaModel.getFieldValue()?.id?.toInt() ?: defaultCode
                            )
                        }
                        else -> {
                            dataRepository.fetchDiagnostics(
                                sentosaModel.getFieldValue()?.id?.toInt() ?: defaultCode
                            )
                        }
                    })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError { error -> dataResource.set(Resource.Error(error)) }
                        .toMaybe()
                        .onErrorComplete()
                }
                .flatMapSingle {

                    // The text fields are updated before Success is published, so bound views see
                    // matching values.
                    capacity.set(it.capacity)
                    available.set(it.available)

                    Single.just(it)
                }
                .subscribe({ dataResource.set(Resource.Success(it)) },
                    { dataResource.set(Resource.Error(it)) })
                .disposeWith(disposeBag)
        }
    }
}
