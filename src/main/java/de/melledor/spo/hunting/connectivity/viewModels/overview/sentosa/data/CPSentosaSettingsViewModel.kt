/*
 * Backs a settings screen for a Sentosa device: it reads the device's wireless access point SSID
 * into a form, writes an edited SSID and optional passphrase back, and starts reset and disconnect
 * flows. Writing works only while the connection manager reports BluetoothWifi, and that state is
 * tracked only after a selected model exists. A successful write updates the shared selected model
 * and saves it through the connected product service. Every subscription goes into the base
 * class's disposables, and the navigator is used to show results.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.data

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.helpers.menagers.ConnectionState
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.ICPSentosaSettingsNavigator
import de.melledor.spo.hunting.connectivity.repository.CPSentosaDataRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.CPOverviewSentosaRootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.extensions.subscribeNext
import de.melledor.spo.hunting.shared.extensions.subscribeQuietly
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables

/**
 * root supplies the selectedModel field, which is used directly as sentosaModel, so writes made
 * here are seen by the root and by anything else observing that field.
 */
class CPSentosaSettingsViewModel(
    root: CPOverviewSentosaRootViewModel,
    private val connectionManager: ICPSentosaConnectionManager,
    private val repository: CPSentosaDataRepository,
    private val encryptionHelper: IEncryptionHelper,
    private val connectedProductService: IConnectedProductService,
    internal val navigator: ICPSentosaSettingsNavigator
) : BaseViewModel() {

    // Connection state
    private var connectionState: ConnectionState = ConnectionState.None

    // Observable data
    val sentosaModel: ObservableField<SentosaModel> = root.selectedModel


    // Form data
    val ssidField = ObservableField<String>()
    /**
     * Holds the passphrase as typed; only its encrypted form is written into the model and saved.
     */
    val passphraseField = ObservableField<String>()

    // UI state
    val isApplying = ObservableBoolean(false)
    /**
     * Each progress flag is set true before its call starts and reset to false in both the success
     * and the error callback.
     */
    val isResetting = ObservableBoolean(false)
    val isDisconnecting = ObservableBoolean(false)

    // Track if credentials were saved
    internal var settingsSaved = false
    /**
     * Set from the device's reported SSID by loadWifiSettings and after each successful write,
     * whatever the validity result.
     */
    internal var currentSsid: String? = null

    /**
     * connectionState keeps its initial None value until observeConnectionState has subscribed, so
     * saveSettings shows an error until then.
     */
    init {
        // Try to observe connection state immediately if model is available
        if (sentosaModel.getFieldValue() != null) {
            observeConnectionState()
        } else {
            // Otherwise, observe model changes and then set up connection
            val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    if (sentosaModel.get() != null) {
                        // The callback removes itself before subscribing so that later model
                        // changes cannot start a second connection-state subscription.
                        sentosaModel.removeOnPropertyChangedCallback(this)
                        observeConnectionState()
                    }
                }
            }
            sentosaModel.addOnPropertyChangedCallback(callback)
            // Ties removal of the callback to the disposables, so it is detached on cleanup even
            // if a model never arrived.
            Disposables.fromAction { sentosaModel.removeOnPropertyChangedCallback(callback) }
                .addToDisposeBag(disposables)
        }
    }

    /**
     * Load current wifi settings from device
     */
    fun loadWifiSettings() {
        // The form is filled only on success; errors are swallowed and leave the SSID field
        // unchanged.
        connectionManager.getWirelessServer()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { config ->
                currentSsid = config.wifiApSSID
                ssidField.setFieldValue(config.wifiApSSID)
            }
            .subscribeQuietly()
            .addToDisposeBag(disposables)
    }

    /**
     * Save new wifi settings
     */
    fun saveSettings() {
        // Validate connection state
        if (connectionState != ConnectionState.BluetoothWifi) {
            // Any state other than BluetoothWifi, including the initial None, rejects the save
            // before the form is read.
            navigator.showErrorMessage()
            return
        }

        // A null SSID returns silently without setting isApplying or showing a message.
        val ssid = ssidField.getFieldValue() ?: return
        // The passphrase decides the branch, for example SSID "Camp" with passphrase "" writes
        // only the SSID, while an empty SSID writes nothing at all.
        val passphrase = passphraseField.getFieldValue()

        // Check if either SSID or passphrase is provided
        if (ssid.isNotEmpty() && !passphrase.isNullOrEmpty()) {
            // Both SSID and passphrase provided
            isApplying.setBooleanValue(true)
            
                // Reads the current configuration first and copies it, so that fields not taken
                // from the form keep the device's values in the write.
                connectionManager.getWirelessServer()
                    .map { config ->
                        config.copy(
                            wifiApSSID = ssid,
                            wifiApPassphrase = passphrase
                        )
                    }
                    .flatMap { config ->
                        connectionManager.putWirelessServer(config)
                    }
                    .doOnSuccess { data ->
                        currentSsid = data.first.wifiApSSID
                    }
                    .subscribe(
                        { data ->
                            // Check if the credentials are valid
                            if (data.second.isValid()) {
                                // Encrypt the passphrase before storing
                                val encryptedPassphrase = data.first.wifiApPassphrase?.let { encryptionHelper.encrypt(it) }
                                
                                // Update local model with new settings (store SSID and encrypted passphrase)
                                sentosaModel.getFieldValue()?.let {
                                    // The stored password is the encrypted passphrase, or null
                                    // when the returned config has no passphrase.
                                    val updated = it.copy(
                                        ssid = data.first.wifiApSSID,
                                        password = encryptedPassphrase
                                    )
                                    // Happens only when a model is present; otherwise nothing is
                                    // stored locally, yet the success message still follows.
                                    sentosaModel.setFieldValue(updated)
                                    // Save to connected product (store encrypted passphrase)
                                    connectedProductService.saveConnectedProduct(updated)
                                }
                                // This flag is set only on this path, not in the SSID-only path
                                // below.
                                settingsSaved = true
                                // Valid credentials
                                navigator.showSuccessMessage()
                            } else {
                                // Invalid credentials
                                navigator.showErrorMessage()
                            }
                            // Cleared after either outcome of the validity check, so the UI leaves
                            // the applying state in both cases.
                            isApplying.setBooleanValue(false)
                        },
                        {
                            // Any failure in the get, map or put chain ends here.
                            navigator.showErrorMessage()
                            isApplying.setBooleanValue(false)
                        }
                    )
                    .addToDisposeBag(disposables)
        } else if (ssid.isNotEmpty()) {
            // Only SSID provided
            isApplying.setBooleanValue(true)
            
                // Same read-modify-write as above, but the device's existing passphrase is kept.
                connectionManager.getWirelessServer()
                    .map { config ->
                        config.copy(
                            wifiApSSID = ssid
                        )
                    }
                    .flatMap { config ->
                        connectionManager.putWirelessServer(config)
                    }
                    .doOnSuccess { data ->
                        currentSsid = data.first.wifiApSSID
                    }
                    .subscribe(
                        { data ->
                            // Check if the credentials are valid
                            if (data.second.isValid()) {
                                // Update local model with new settings
                                sentosaModel.getFieldValue()?.let {
                                    // The model's stored password is left untouched because no
                                    // passphrase was written.
                                    val updated = it.copy(ssid = data.first.wifiApSSID)
                                    sentosaModel.setFieldValue(updated)
                                    // Save to connected product
                                    connectedProductService.saveConnectedProduct(updated)
                                }
                                // Valid credentials
                                navigator.showSuccessMessage()
                            } else {
                                // Invalid credentials
                                navigator.showErrorMessage()
                            }
                            // Cleared after either outcome of the validity check.
                            isApplying.setBooleanValue(false)
                        },
                        {
                            // Any failure in the get, map or put chain ends here.
                            navigator.showErrorMessage()
                            isApplying.setBooleanValue(false)
                        }
                    )
                    .addToDisposeBag(disposables)
        }
        // If the SSID is empty, do nothing
    }

    /**
     * Reset device settings
     */
    fun resetSettings() {
        // Every result emitted by the repository navigates back and clears the flag, and an error
        // shows a message instead.
        isResetting.setBooleanValue(true)
        repository.observeResults()
            .subscribe(
                {
                    navigator.navigateBack()
                    isResetting.setBooleanValue(false)
                },
                {
                    navigator.showErrorMessage()
                    isResetting.setBooleanValue(false)
                }
            )
            .addToDisposeBag(disposables)
    }


    /**
     * Disconnect from current device using the connection manager
     */
    fun disconnect() {
        // On failure only the flag is cleared; no error message is shown and the screen stays.
        isDisconnecting.setBooleanValue(true)
        connectionManager.disconnect()
            .subscribe(
                {
                    isDisconnecting.setBooleanValue(false)
                    navigator.navigateBack()
                },
                {
                    isDisconnecting.setBooleanValue(false)
                }
            )
            .addToDisposeBag(disposables)
    }

    /**
     * Called at most once by init. The latest state is stored on the main thread, the same thread
     * saveSettings reads it on.
     */
    private fun observeConnectionState() {
        connectionManager.observeConnectionState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeNext { state ->
                connectionState = state
            }
            .addToDisposeBag(disposables)
    }
}
