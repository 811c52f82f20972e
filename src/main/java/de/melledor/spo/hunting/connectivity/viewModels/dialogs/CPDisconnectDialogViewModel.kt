/*
 * Holds the disconnect dialog's state: its shared-preferences provider, exposed through its
 * interface, and a bindable don't-ask-again flag that starts false.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import androidx.databinding.ObservableBoolean

import de.melledor.spo.hunting.connectivity.providers.CPDisconnectDialogSharedPrefsProvider
import de.melledor.spo.hunting.connectivity.providers.ICPDisconnectDialogSharedPrefsProvider
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import javax.inject.Inject

class CPDisconnectDialogViewModel @Inject constructor(
        sharedPrefsProvider: CPDisconnectDialogSharedPrefsProvider
) : BaseViewModel() {

    val sharedPrefsProvider: ICPDisconnectDialogSharedPrefsProvider = sharedPrefsProvider

    val dontAskAgain = ObservableBoolean()
}
