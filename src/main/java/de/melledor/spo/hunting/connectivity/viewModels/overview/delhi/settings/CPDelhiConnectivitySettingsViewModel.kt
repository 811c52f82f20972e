/*
 * Backs a connectivity settings screen for the device held by the root view model: it tracks that
 * device's connection state, shows the stored SSID, and on submit sends the entered SSID, plus the
 * password when one is given, through the repository. The constructor starts watching the
 * connection state as soon as the root's model exists. submit() relies on the last state seen to
 * decide whether to send anything. It reports back only through the navigator:
 * showConnectivityDialogB on success, and showConnectivityDialogE on failure or when no connection
 * is known.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.connectivity.helpers.menagers.ConnectionState
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.ICPDelhiConnectivitySettingsNavigator
import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiRootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.subscribeDefault
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject
import timber.log.Timber

class CPDelhiConnectivitySettingsViewModel @Inject constructor(
        root: CPOverviewDelhiRootViewModel,
        private val repository: CPDelhiRepository,
        private val connectionManager: ICPDelhiConnectionManager,
        val navigator: ICPDelhiConnectivitySettingsNavigator
) :
        BaseViewModel() {

    internal var initialized = false
    /**
     * Last SSID value returned by the repository, written by both setupConnectivitySettings and
     * submit.
     */
    internal var currentSsid: String? = null
    /**
     * Starts as None and is changed only by the connection state stream, so submit() rejects every
     * attempt until the first state arrives.
     */
    var connectionState: ConnectionState = ConnectionState.None
    val ssidField = ObservableField<String>()
    val passwordField = ObservableField<String>()

    init {
        // Waits for the model to be set when it is not available yet
        root.delhiModel.getFieldValue()
                ?.let { startToObserveConnectionState(it.serialNumber) }
                ?: root.delhiModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(observable: Observable?, i: Int) {
                        // The callback stays registered, so every change notification with a
                        // non-null model starts another observation with that model's serial
                        // number.
                        root.delhiModel.get()?.let {
                            startToObserveConnectionState(it.serialNumber)
                        }
                    }
                })
    }

    fun submit() {
        // With no known connection nothing is sent, and the error dialog is shown instead.
        if (connectionState == ConnectionState.None) {
            navigator.showConnectivityDialogE()
            return
        }
        // A null or empty SSID falls through both branches, so nothing is sent and no dialog
        // appears.
        ssidField.getFieldValue()?.let {
            val password = passwordField.getFieldValue()
            // SSID and password are saved together when a password is given, otherwise only the SSID
            if (it.isNotEmpty() && !password.isNullOrEmpty()) {
                // The second repository call starts only after readSettingsFile succeeds, and an
                // error in either step ends in showConnectivityDialogE. Example: SSID "Cam" with
                // password "abc" takes this path, while an empty password takes the branch below.
                repository.readSettingsFile(it)
                        .doOnSuccess { value -> currentSsid = value }
                        .ignoreElement()
                        .andThen(repository.deleteZoomSettings(password))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Action { navigator.showConnectivityDialogB() },
                                Consumer { navigator.showConnectivityDialogE() })
                        .addToDisposeBag(disposeBag)

            } else if (it.isNotEmpty()) {
                repository.readSettingsFile(it)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess { value -> currentSsid = value }
                        .subscribe({ navigator.showConnectivityDialogB() }, {
                            navigator.showConnectivityDialogE()
                        }).addToDisposeBag(disposeBag)
            }
        }
    }

    fun setupConnectivitySettings() {
        // Fills the SSID field from the repository's stored value and keeps it as currentSsid,
        // both on the main thread.
        repository.productSettings
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    currentSsid = it
                    ssidField.setFieldValue(it)
                }
                .subscribeDefault()
                .addToDisposeBag(disposeBag)
    }

    private fun startToObserveConnectionState(serialNumber: String) {
        connectionManager.observeConnectionState(serialNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Errors are only logged, so connectionState keeps the last value it had.
                    connectionState = it
                }, Consumer {
                    Timber.e("There is connection state error: $it")
                })
                .addToDisposeBag(disposeBag)
    }
}
