/*
 * Mirrors the connection manager's state into an observable flag and exposes the manager's two
 * actions as commands. The constructor subscribes to connection events on the main thread. The two
 * commands delegate to ConnectionSingleMapper with index 0 and 1. The commands and the
 * subscription are all held in disposeBag, which releases them with the view model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.settings

import androidx.databinding.ObservableField

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.helpers.menagers.ConnectionState
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * ViewModel für den Verbindungsstatus.
 */
class CPDelhiSettingsViewModel(
    val connectionManager: ICPDelhiConnectionManager
) : BaseViewModel() {

    /**
     * Starts as true, so bindings show connected before the first event arrives.
     */
    val isConnected: ObservableField<Boolean> = ObservableField(true)

    val primaryCommand: RxCommand<Unit, Int> = RxCommand<Unit, Int>(
        ConnectionSingleMapper(this, 0)
    ).also(disposeBag::add)

    val secondaryCommand: RxCommand<Unit, Int> = RxCommand<Unit, Int>(
        ConnectionSingleMapper(this, 1)
    ).also(disposeBag::add)

    init {
        connectionManager.observeConnectionEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                SwitchConsumer<Any?>(6) { event ->
                    val connected = event as ConnectionState
                    // Every state except None counts as connected.
                    isConnected.setFieldValue(connected != ConnectionState.None)
                }
            ).addToDisposeBag(disposeBag)
    }

}
