/*
 * Exposes a Tokio device's details and diagnostic data as observable fields for data binding. The
 * constructor fills the text fields from the root view model's model, or with fixed values for a
 * demo device. It then subscribes to the device's connection state, and the first state emission
 * triggers fetchData. fetchData reloads the text fields and requests diagnostics, live when
 * connected or from the cache when a previous fetch date is stored. Results and errors land in
 * diagnosticData as a Resource, and both subscriptions are added to disposeBag.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.data

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.exceptions.NoCacheDataException
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.repository.ICPTokioDataRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.data.preferences.DefaultTokioPreferences
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.models.connectivity.tokio.TokioFullDiagnosticDataModel
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import de.melledor.spo.hunting.shared.wrappers.Resource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime

class CPDataTokioViewModel internal
constructor(
    root: CPOverviewTokioRootViewModel,
    private val tokioConnectionManager: ICPTokioConnectionManager,
    private val repository: ICPTokioDataRepository,
    private val sharedPreferences: DefaultTokioPreferences,
    private val encryptionHelper: IEncryptionHelper
) : BaseViewModel() {

    val model = root.model

    // Read once at construction, so a later change in the root's demo state is not reflected here.
    val isDemo = root.isDemoModel()

    val storageInfo = ObservableField<String>("")

    val focalLength = ObservableField<String>("")

    val serialNumber = ObservableField<String>("")

    val firmwareVersion = ObservableField<String>("")

    val isConnected = ObservableBoolean(false)

    // Set on the first connection-state emission and never reset, so later reconnects do not
    // refetch on their own.
    private val dataRequested = ObservableBoolean(false)

    val ssid = ObservableField<String>("")

    val maskedPassword = ObservableField<String>("")

    // Starts as Loading so the view can show progress until a Success or Error arrives.
    val diagnosticData = ObservableField<Resource<TokioFullDiagnosticDataModel>>(Resource.Loading())

    init {
        if (!isDemo) {
            model.getFieldValue()?.let {
                // A focal length of 50 yields "50mm", without the space used in the demo value.
                focalLength.setFieldValue("${it.focalLength}mm")
                ssid.setFieldValue(it.ssid)
                // Every character of the decrypted password is shown as '*'
                maskedPassword.setFieldValue(
                    it.password?.let { password ->
                        encryptionHelper.decrypt(password)
                            .replace(".".toRegex(), "*")
                    } ?: "********"
                )

                serialNumber.setFieldValue(it.serialNumber)
                firmwareVersion.setFieldValue(it.firmwareVersion)
            }
        }
        else {
            // Demo device: fixed placeholder values
            focalLength.set("50 mm")
            ssid.set("DTC 4 WIFI")
            maskedPassword.set("********")
            serialNumber.set("123.123.123")
            firmwareVersion.set("1.0.0")
            storageInfo.set("13,92 GB - 43,50%")

            val diagnosticDataModel = TokioFullDiagnosticDataModel(16395u)
            // Demo diagnostics are published directly as Success, because fetchData does nothing
            // for a demo device.
            diagnosticData.setFieldValue(Resource.Success(diagnosticDataModel))
        }

        // With no model, an empty serial number is observed.
        tokioConnectionManager.observeDeviceState(model.getFieldValue()?.serialNumber ?: "")
            .doOnError { error -> diagnosticData.setFieldValue(Resource.Error(error)) }
            .subscribe(
                {
                    isConnected.setBooleanValue(it)

                    // Data is loaded once, on the first reported connection state
                    if (!dataRequested.getBooleanValue()) {
                        dataRequested.set(true)
                        fetchData()
                    }
                },
                { diagnosticData.setFieldValue(Resource.Error(it)) }).addToDisposeBag(disposeBag)
    }

    // Public, so it can also be called again after the first automatic call; it does nothing when
    // the model is null or the device is a demo.
    fun fetchData() {
        model.getFieldValue()?.let {
            if (!isDemo) {
                focalLength.setFieldValue("${it.focalLength}mm")
                ssid.setFieldValue(it.ssid)
                maskedPassword.setFieldValue(
                    it.password?.let { password ->
                        encryptionHelper.decrypt(password)
                            .replace(".".toRegex(), "*")
                    } ?: "********"
                )

                serialNumber.setFieldValue(it.serialNumber)
                firmwareVersion.setFieldValue(it.firmwareVersion)
                // The source is chosen from the connection state at the moment of the call.
                val diagnosticDataRequest = if (isConnected.getBooleanValue()) {
                    repository.getDiagnosticData()
                } else {
                    // Without a connection the cache is used only if data was fetched before
                    val lastFetchDateValue = sharedPreferences.preferences.getString("TOKIO_LAST_DATA_FETCH_DATE", "")
                    val lastFetchDate =
                        if (lastFetchDateValue.isNullOrBlank()) null else DateTime.parse(lastFetchDateValue)
                    if (lastFetchDate == null) {
                        // Thrown synchronously from fetchData rather than passed to the subscribe
                        // error handler, so diagnosticData is not changed on this path.
                        throw NoCacheDataException
                    }
                    repository.getDiagnosticDataFromCache(it.id.toInt())
                }
                diagnosticDataRequest
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { response ->
                        storageInfo.set(response.available)
                        // Passes the response on unchanged, so this step only updates storageInfo.
                        Single.just(response)
                    }
                    .flatMap { result ->
                        val saved = repository.setDiagnosticData(it.id, result)

                        val now = DateTime.now()
                        val editor = sharedPreferences.preferences.edit()
                        // Uses the same key the disconnected branch reads, and DateTime.toString
                        // produces a string that DateTime.parse reads back. The date is written
                        // while the save Single is built, before that Single is subscribed.
                        editor.putString("TOKIO_LAST_DATA_FETCH_DATE", now.toString())
                        // apply stores the edit asynchronously, without blocking the main thread.
                        editor.apply()

                        return@flatMap saved
                    }
                    .subscribe(
                        { result ->
                            diagnosticData.setFieldValue(Resource.Success(result))
                        },
                        { err -> diagnosticData.setFieldValue(Resource.Error(err)) })
                    .addToDisposeBag(disposeBag)
            }
        }
    }
}
