/*
 * Bindable flags for a password dialog: whether the password is shown and whether the input is
 * valid, both false at first.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import androidx.databinding.ObservableBoolean

import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

class CPSentosaPasswordInputViewModel : BaseViewModel() {

    val isPasswordVisible = ObservableBoolean(false)

    val isInputValid = ObservableBoolean(false)
}
