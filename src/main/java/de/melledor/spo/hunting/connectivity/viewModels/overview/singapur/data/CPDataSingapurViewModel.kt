/*
 * Fills the observable fields behind a selected device's data screen. On construction it copies
 * static model values into fields and, unless fetchBlocked is set, subscribes to the device's
 * connection state. Each state picks a source: live repository data when connected, cached data
 * when offline with a stored fetch date, or an error otherwise. Each result updates the capacity
 * fields, is saved through the repository, stamps the fetch date in shared preferences and ends in
 * diagnosticsResource.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.data

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import de.melledor.spo.hunting.connectivity.exceptions.NoCacheDataException
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.repository.ICPSingapurDataRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.RxFunctionWrapper
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.data.FunctionConsumer
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.CPOverviewSingapurRootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.data.preferences.SingapurSharedPreferences
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurToDataModel
import de.melledor.spo.hunting.shared.extensions.isProductNumberValid
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import de.melledor.spo.hunting.shared.wrappers.Resource

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime

class CPDataSingapurViewModel(
    root: CPOverviewSingapurRootViewModel,
    singapurConnectionManager: ICPSingapurConnectionManager,
    repository: ICPSingapurDataRepository,
    val sharedPreferences: SingapurSharedPreferences
) : BaseViewModel() {

    val connectionManager: ICPSingapurConnectionManager = singapurConnectionManager
    val dataRepository: ICPSingapurDataRepository = repository

    /**
     * Shares the root's field, so fetchData reads whatever model is selected at call time; if it
     * is null nothing is filled or fetched.
     */
    val model: ObservableField<SingapurModel> = root.selectedModel
    /**
     * Read once at construction, so later changes in the root do not unblock or block fetching.
     */
    val fetchBlocked: Boolean = root.isDemoModel()

    val capacityField = ObservableField("")
    val availableField = ObservableField("")

    val focalLengthField = ObservableField("")
    val productNumberValid = ObservableField(false)
    val connected = ObservableBoolean()
    val ssidField = ObservableField("")

    /**
     * Stays Loading until the pipeline emits a result or an error.
     */
    val diagnosticsResource: ObservableField<Resource<SingapurToDataModel>> =
        ObservableField(Resource.Loading())

    /**
     * Placed after every field declaration because fetchData writes those fields, which must
     * already be initialised.
     */
    init {
        fetchData()
    }

    fun fetchData() {
        model.getFieldValue()?.let { m ->
            focalLengthField.setFieldValue(m.focalLength.toString() + "mm")
            ssidField.setFieldValue(m.ssid)
            productNumberValid.setFieldValue(m.productNumber.isProductNumberValid())

            if (!fetchBlocked) {
                // Everything from here runs on an io thread, so the fields below are set off the
                // main thread.
                connectionManager.observeDeviceState(m.serialNumber)
                    .observeOn(Schedulers.io())
                    .flatMapSingle(RxFunctionWrapper<Boolean, Single<SingapurToDataModel>>(23) { isConnected ->
                        connected.setBooleanValue(isConnected)

                        when (isConnected) {
                            true -> dataRepository.fetchDiagnosisData()
                            false -> {
                                // The empty default makes a missing key look the same as a blank
                                // stored value.
                                val sDate = sharedPreferences.prefs.getString(
                                    "SINGAPUR_LAST_DATA_FETCH_DATE",
                                    ""
                                )
                                // Parses the text that the save step below writes with
                                // DateTime.toString.
                                val flashDataFetchDate = if (sDate.isNullOrBlank())
                                    null
                                else DateTime.parse(sDate)

                                // Offline data can only be served after at least one successful fetch
                                val needsUpdate = flashDataFetchDate == null

                                if (needsUpdate) {
                                    // Offline with no recorded fetch, there is nothing cached to
                                    // serve; the error is shown and the device state stays observed.
                                    diagnosticsResource.setFieldValue(Resource.Error(NoCacheDataException))
                                    // Never emits, so the later steps do not run for this state,
                                    // while new connection states still arrive through
                                    // flatMapSingle.
                                    Single.never<SingapurToDataModel>()
                                }
                                else dataRepository.getDiagnosisDataFromCache(m.id.toInt())
                            }
                        }
                    })
                    .doOnError(FunctionConsumer<Throwable>(4) {
                        // Only observes the error; it still reaches the subscribe error consumer,
                        // which ends the subscription.
                        diagnosticsResource.setFieldValue(Resource.Error(it))
                    })
                    .flatMapSingle(RxFunctionWrapper<SingapurToDataModel, Single<SingapurToDataModel>>(24) {
                        // Values are written as plain numbers; for example, a totalCapacity of 64
                        // shows as "64".
                        capacityField.set(it.totalCapacity.toString())
                        availableField.set(it.freeCapacity.toString())

                        Single.just(it)
                    })
                    .flatMapSingle(RxFunctionWrapper<SingapurToDataModel, Single<SingapurToDataModel>>(25) { diagnosticData ->
                        val saved = dataRepository.setDiagnosticData(
                            m.id.toInt(),
                            diagnosticData
                        )
                        // The date is stamped when the save is requested, before the returned
                        // Single completes, and also after a cache read.
                        val now = DateTime.now()
                        val editor = sharedPreferences.prefs.edit()
                        editor.putString("SINGAPUR_LAST_DATA_FETCH_DATE", now.toString())
                        // apply writes asynchronously; the date is a full DateTime string that
                        // DateTime.parse can read back.
                        editor.apply()

                        // The repository's saved result is what the subscriber receives, not the
                        // fetched diagnosticData.
                        saved
                    })
                    .subscribe(
                        FunctionConsumer<SingapurToDataModel>(5) { savedDiagnosticData ->
                            diagnosticsResource.setFieldValue(Resource.Success(savedDiagnosticData))
                        },
                        FunctionConsumer<Throwable>(6) { errorOfSavingDiagnosisData ->
                            diagnosticsResource.setFieldValue(Resource.Error(errorOfSavingDiagnosisData))
                        }
                    ).addToDisposeBag(disposables)
            }
        }
    }
}
