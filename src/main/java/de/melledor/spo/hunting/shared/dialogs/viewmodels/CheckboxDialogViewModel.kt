/*
 * An injected view model for a checkbox dialog whose checked state comes from shared preferences
 * through the provider. It holds the title, icon, tint flag, messages and positive button text as
 * observable fields.
 */
package de.melledor.spo.hunting.shared.dialogs.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.connectivity.providers.CPCheckboxDialogSharedPrefsProvider
import de.melledor.spo.hunting.connectivity.providers.ICPCheckboxDialogSharedPrefsProvider
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import javax.inject.Inject

class CheckboxDialogViewModel @Inject constructor(sharedPrefsProvider: CPCheckboxDialogSharedPrefsProvider): BaseViewModel() {

    /**
     * Exposes the injected concrete provider only through its interface type.
     */
    val sharedPrefsProvider: ICPCheckboxDialogSharedPrefsProvider = sharedPrefsProvider

    val title = ObservableField("")

    val image = ObservableInt()

    val shouldForceTint = ObservableBoolean(false)

    val mainMessage = ObservableField("")

    val messages = ArrayList<String>()

    /**
     * Unlike title and mainMessage, this holds an Int instead of text.
     */
    val positiveText = ObservableInt()

    var sharedPreferencesCheckboxKey = String()

    /**
     * Both commands just complete with Unit.
     */
    val acceptCommand = PromiseCommand<Unit, Unit> { toDeferred(Unit) }

    val dismissCommand = PromiseCommand<Unit, Unit> { toDeferred(Unit) }

    /**
     * The flag is read once, at construction, with the key's initial value, before any caller can
     * assign it. Setting sharedPreferencesCheckboxKey later does not read the flag again.
     */
    val checked = ObservableBoolean(sharedPrefsProvider.getFlag(sharedPreferencesCheckboxKey))
}
