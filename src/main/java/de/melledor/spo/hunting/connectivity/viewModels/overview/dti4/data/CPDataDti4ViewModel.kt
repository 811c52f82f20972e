/*
 * Exposes the storage and connection details of the root view model's device model as data-binding
 * fields for a screen. Loading starts in init. The focal length and SSID come straight from the
 * model. Outside demo mode, each connection-state change chooses between live and cached diagnosis
 * data, which then fills capacity, available and diagnosticData. Demo mode shows fixed values
 * instead.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.data

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.repository.ICPDti4DataRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.CPOverviewDti4RootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.models.connectivity.Dti4ToDataModel
import de.melledor.spo.hunting.domain.models.connectivity.singapur.ColorModeTimeModel
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import de.melledor.spo.hunting.shared.wrappers.Resource

import io.reactivex.Single
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class CPDataDti4ViewModel @Inject constructor(
    val connectionManager: ICPDti4ConnectionManager,
    val repository: ICPDti4DataRepository,
    root: CPOverviewDti4RootViewModel
) : BaseViewModel() {
    val dti4Model = root.model
    /**
     * Read once at construction and never re-read, so demo mode is fixed for this view model's
     * lifetime.
     */
    val demoMode = root.isUnsaved()

    val capacity = ObservableField("")
    val available = ObservableField("")
    val focalLength = ObservableField("")
    val connected = ObservableBoolean()
    val ssid = ObservableField("")
    /**
     * Stays Loading until the first result or error arrives, and for good if dti4Model holds no
     * value.
     */
    val diagnosticData = ObservableField<Resource<Dti4ToDataModel>>(Resource.Loading())

    init {
        fetchData()
    }

    /**
     * Does nothing when dti4Model is empty. A focalLength of 50, for example, is shown as "50mm".
     */
    fun fetchData() {
        dti4Model.getFieldValue()?.let { model ->
            focalLength.setFieldValue("${model.focalLength}mm")

            ssid.setFieldValue(model.ssid)

            if (!demoMode) {
                // Live data while connected, cached data otherwise
                connectionManager.observeDeviceState(model.serialNumber)
                    .observeOn(Schedulers.io())
                    .flatMapSingle { isConnected ->
                        connected.setBooleanValue(isConnected)
                        // Each connection state becomes one Single on the io scheduler, and
                        // connected is updated before any data is requested.
                        if (isConnected) {
                            repository.fetchDiagnosisData()
                        } else {
                            repository.getDiagnosisDataFromCache(model.id.toInt())
                        }
                    }
                    .doOnError {
                        // The error is shown at once. It also ends the stream, so the subscribe
                        // error handler sets the same Error again and later state changes are
                        // never seen.
                        diagnosticData.setFieldValue(Resource.Error(it))
                    }
                    .flatMapSingle {
                        // The result is passed on unchanged after capacity and available are
                        // copied from it.
                        capacity.set(it.capacity)
                        available.set(it.available)
                        Single.just(it)
                    }
                    .subscribe({ savedDiagnosticData ->
                        diagnosticData.setFieldValue(Resource.Success(savedDiagnosticData))
                    }, { errorOfSavingDiagnosisData ->
                        diagnosticData.setFieldValue(Resource.Error(errorOfSavingDiagnosisData))
                    })
                    .addToDisposeBag(disposables)
            } else {
                // Demo mode uses neither the connection manager nor the repository.
                capacity.set("30 GB")
                available.set("30 GB")

                // A Success with a default ColorModeTimeModel, so the screen shows data rather
                // than Loading.
                Resource.Success(Dti4ToDataModel(colorModeTime = ColorModeTimeModel())).let(diagnosticData::set)
            }
        }
    }
}
