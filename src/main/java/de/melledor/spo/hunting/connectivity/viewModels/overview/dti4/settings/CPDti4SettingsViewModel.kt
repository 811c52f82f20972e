/*
 * Holds the editable SSID and password for the connected product whose model is shared with the
 * root view model, and tracks whether each was changed and whether it is valid. Three RxCommands
 * expose confirm, factory reset and validate. Each is built from a SettingsStepFunction that is
 * given an index and this view model. The step classes in this package read this view model's
 * fields and add their subscriptions to its disposables. onProductReseted is the reset path that
 * those steps share. The validation flags are updated by property-changed callbacks, and the SSID
 * callback checks validity only after validationStarted is set.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.settings

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.CPOverviewDti4RootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.value
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.extensions.subscribeConnectionState
import de.melledor.spo.hunting.shared.extensions.subscribeSingle
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean

class CPDti4SettingsViewModel(
    root: CPOverviewDti4RootViewModel,
    val service: IConnectedProductService,
    connectionManager: ICPDti4ConnectionManager,
    val encryptionHelper: IEncryptionHelper,
    val huntingWifiManager: IHuntingWifiManager,
    val preferenceHelper: PreferenceHelper
) : BaseViewModel() {

    /**
     * Set to true when a submit begins, by onProductReseted and by ConfirmChangesStep.
     */
    var isSubmitting = false
    val ssid: ObservableField<String> = ObservableField()
    val password: ObservableField<String> = ObservableField()
    /**
     * This is the root's own ObservableField instance, so a model set there is seen here too.
     */
    val model: ObservableField<Dti4Model> = root.model

    val confirmChangesCommand: RxCommand<Unit, Unit>
    val confirmChangesProgress: RxCommandProgress
    val factoryResetCommand: RxCommand<Unit, Unit>
    val factoryResetProgress: RxCommandProgress
    val validateCommand: RxCommand<Unit, List<Unit>>

    val isConnected = ObservableBoolean()
    val isPasswordInvalid = ObservableBoolean()
    val isSsidInvalid = ObservableBoolean()
    /**
     * Gates SSID validation in the change callback; until it is set, SSID edits only update
     * isSsidChanged.
     */
    val validationStarted = AtomicBoolean()
    val isSsidChanged = ObservableBoolean()
    val isPasswordChanged = ObservableBoolean()

    companion object {
        // The reset side effects run once per serial number. With a stored list ["A"] and serial
        // "B", the list becomes ["A","B"], wifi reconnection to the model's SSID starts, and the
        // model is saved with a null password. A second call for "B", or a model without a serial
        // number, returns Single.just(Unit). The returned Single follows only the save; the wifi
        // connection is tied to the view model's disposables.
        @JvmStatic
        fun onProductReseted(model: CPDti4SettingsViewModel): Single<Unit> {
            model.isSubmitting = true
            val serialNumbers = model.preferenceHelper.getList(
                String::class.java,
                "huntingapp:connectivity.dti4_reseted_list"
            )?.toMutableList() ?: mutableListOf()
            val dti4Model = model.model.get()
            val serialNumber = dti4Model?.serialNumber
            val ssid = dti4Model?.ssid
            return if (serialNumber != null && !serialNumbers.contains(serialNumber)) {
                serialNumbers.add(serialNumber)
                model.preferenceHelper.putList(
                    "huntingapp:connectivity.dti4_reseted_list",
                    serialNumbers
                )
                model.huntingWifiManager.connectTo(ssid)
                    .subscribeSingle()
                    .addToDisposeBag(model.disposables)
                val updatedModel = dti4Model.copy(password = null)
                model.service.saveConnectedProduct(updatedModel)
                    .promiseToSingle()
                    .map { Unit }
            } else Single.just(Unit)
        }
    }

    init {
        // The three commands differ only in the index passed to SettingsStepFunction. Each command
        // and its progress tracker are added to disposables so they end with the view model.
        confirmChangesCommand = RxCommand<Unit, Unit>(SettingsStepFunction(0, this))
            .also { disposables.add(it) }
        confirmChangesProgress = RxCommandProgress(confirmChangesCommand)
            .apply { addTo(disposables) }

        factoryResetCommand = RxCommand<Unit, Unit>(SettingsStepFunction(1, this))
            .also { disposables.add(it) }
        factoryResetProgress = RxCommandProgress(factoryResetCommand)
            .apply { addTo(disposables) }

        validateCommand = RxCommand<Unit, List<Unit>>(SettingsStepFunction(2, this))
            .also { disposables.add(it) }

        // With no model yet, the device state is observed for an empty serial number.
        val connectionState = connectionManager.observeDeviceState(model.get()?.serialNumber ?: "")

        // The field is seeded before its callback is registered, so this initial value does not
        // mark the SSID as changed.
        ssid.set(root.model.getFieldValue()?.ssid ?: "")
        ssid.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Compared with the model's SSID, so typing the original value back clears the
                // flag.
                val isChanged = ssid.get() != model.get()?.ssid
                isSsidChanged.value = isChanged

                if (validationStarted.get()) {
                    // Must be 1 to 20 letters, digits or underscores. "Hunt_01" passes, "my wifi"
                    // fails on the space, and a 21-character name fails on length.
                    val valid = Regex("^[a-zA-Z\\d_]{1,20}$").matches(ssid.get().toString())
                    isSsidInvalid.set(!valid)
                }
            }
        })
        password.addOnPropertyChangedCallback(PasswordValidationCallback(password, this))
        // we handle the password manually, because current model has encrypted one

        // subscriptions
        connectionState.subscribeConnectionState {
            isConnected.value = it
        }.addToDisposeBag(disposables)
    }//end init

    /**
     * Returns true when the password is invalid and mirrors that into isPasswordInvalid. A null
     * field counts as empty: "" and "abc-1" are invalid, "abc123" is valid.
     */
    fun validatePassword(): Boolean {
        val passwordValue = password.getFieldValue() ?: ""
        val isInvalid = passwordValue.isEmpty() || !Regex("^[a-zA-Z\\d]+$").matches(passwordValue)
        isPasswordInvalid.set(isInvalid)
        return isInvalid
    }

    /**
     * The password is only checked for being non-empty, never compared with the model's. With no
     * model, currentSsid is null, so even an empty SSID counts as a change.
     */
    fun hasChanges(): Boolean {
        val newSsid: String = ssid.getFieldValue().orEmpty()
        val currentSsid: String? = model.getFieldValue()?.ssid
        val newPassword: String = password.getFieldValue().orEmpty()
        return newSsid != currentSsid || newPassword.isNotEmpty()
    }
}//end class
