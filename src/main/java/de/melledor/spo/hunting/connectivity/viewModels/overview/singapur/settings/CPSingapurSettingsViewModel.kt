/*
 * Backs a settings screen for the selected product, holding editable ssid and password fields,
 * their validity and changed flags, and the live connection state. The init block builds three
 * commands from SettingsChainFunction with indexes 0, 1 and 2, and registers each command and its
 * progress tracker in disposables. Field edits go through SsidChangedCallback and
 * PasswordChangedCallback, which write back into the flags here. onProductReseted records a serial
 * number in preferences, starts a Wi-Fi connect and saves the model without its password.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.settings

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingleDefault
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.CPOverviewSingapurRootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.value
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.extensions.isValidProductNumber
import de.melledor.spo.hunting.shared.extensions.subscribeToObservable
import de.melledor.spo.hunting.shared.extensions.subscribeToSingle
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean

class CPSingapurSettingsViewModel(
    root: CPOverviewSingapurRootViewModel,
    val service: IConnectedProductService,
    connectionManager: ICPSingapurConnectionManager,
    val encryptionHelper: IEncryptionHelper,
    val huntingWifiManager: IHuntingWifiManager,
    val preferenceHelper: PreferenceHelper
) : BaseViewModel() {

    /**
     * Set to true by onProductReseted and by ConfirmChangesCallback; nothing in this class sets it
     * back to false.
     */
    var resetRequested: Boolean = false

    val ssid: ObservableField<String> = ObservableField()
    val password: ObservableField<String> = ObservableField()

    /**
     * Holds the root's own ObservableField, so a model the root selects later is seen here, while
     * ssid below is only seeded once.
     */
    val productModel: ObservableField<SingapurModel> = root.selectedModel

    val confirmChangesCommand: RxCommand<Unit, Unit>
    val confirmChangesProgress: RxCommandProgress

    val factoryResetCommand: RxCommand<Unit, Unit>
    val factoryResetProgress: RxCommandProgress
    val validateCommand: RxCommand<Unit, List<Unit>>

    val connected = ObservableBoolean()

    val passwordInvalid = ObservableBoolean()
    val ssidInvalid = ObservableBoolean()

    /**
     * Until this is true, SsidChangedCallback updates ssidChanged but leaves ssidInvalid
     * untouched.
     */
    val validationStarted = AtomicBoolean()

    val ssidChanged = ObservableBoolean()
    val passwordChanged = ObservableBoolean()

    init {

        // The index selects which action the command runs
        confirmChangesCommand = RxCommand<Unit, Unit>(SettingsChainFunction(0, this))
            .also { disposables.add(it) }
        confirmChangesProgress = RxCommandProgress(confirmChangesCommand).also { it.addTo(disposables) }

        factoryResetCommand = RxCommand<Unit, Unit>(SettingsChainFunction(1, this))
            .also { disposables.add(it) }
        factoryResetProgress = RxCommandProgress(factoryResetCommand).also { it.addTo(disposables) }
        validateCommand = RxCommand<Unit, List<Unit>>(SettingsChainFunction(2, this))
            .also { disposables.add(it) }

        // The serial number is read once here, and an empty string is used when no model is
        // selected.
        val connectionState = connectionManager
            .observeDeviceState(root.selectedModel.get()?.serialNumber ?: "")

        // Seeded before the callbacks are attached below, so this first set does not mark
        // ssidChanged.
        ssid.set(root.selectedModel.getFieldValue()?.ssid ?: "")

        ssid.addOnPropertyChangedCallback(SsidChangedCallback(ssid, this@CPSingapurSettingsViewModel))
        password.addOnPropertyChangedCallback(PasswordChangedCallback(password, this@CPSingapurSettingsViewModel))

        connectionState
            .subscribeToObservable { connected.value = it }
            .addToDisposeBag(disposables)
    }

    /**
     * Returns true when the password is empty or has anything but ASCII letters and digits, and
     * mirrors that into passwordInvalid; "abc1" gives false, "abc-1" and "" give true.
     */
    fun validatePassword(): Boolean {

        val invalidPassword = if (productModel.getFieldValue()?.productNumber?.isValidProductNumber() == true) {
            val passwordValue = password.getFieldValue() ?: ""
            passwordValue.isEmpty() || !Regex("^[a-zA-Z\\d]+$").matches(passwordValue)
        } else {
            val passwordValue = password.getFieldValue() ?: ""
            passwordValue.isEmpty() || !Regex("^[a-zA-Z\\d]+$").matches(passwordValue)
        }

        passwordInvalid.set(invalidPassword)

        return invalidPassword
    }

    /**
     * True when the ssid field differs from the model's ssid or any password text is present; an
     * empty field against a null model ssid counts as a change, since "" != null.
     */
    fun hasChanges(): Boolean {

        val ssidField: String = ssid.getFieldValue() ?: ""
        val ssidModel: String? = productModel.getFieldValue()?.ssid

        val passwordField: String = password.getFieldValue() ?: ""

        return ssidField != ssidModel || passwordField.isNotEmpty()
    }

    // Remembers the product as reset once, reconnects to its network and saves it without password
    fun onProductReseted(): Single<Unit> {

        // Set before the duplicate check, so it becomes true even for a serial number already
        // recorded.
        resetRequested = true

        val preferenceList = preferenceHelper.getList(
            String::class.java,
            "huntingapp:connectivity.singapur_reseted_list"
        )?.toMutableList() ?: mutableListOf()

        val model = productModel.get()

        // Returns Single.just(Unit) when there is no model or serial number, or the serial number
        // is already stored, so each product takes the save path once per stored list.
        return model
            ?.serialNumber
            ?.takeUnless { preferenceList.contains(it) }
            ?.let {

                preferenceList.add(it)

                preferenceHelper.putList(
                    "huntingapp:connectivity.singapur_reseted_list",
                    preferenceList
                )

                // This connect runs on its own subscription and is not part of the returned
                // Single.
                huntingWifiManager.connectTo(model?.ssid)
                    .subscribeToSingle()
                    .addToDisposeBag(disposables)

                val updatedModel = model!!.copy(password = null)

                // ProductResetedMapper turns the saved model into Unit, so both branches return
                // Single<Unit>.
                service.saveConnectedProduct(updatedModel)
                    .promiseToSingleDefault()
                    .map { ProductResetedMapper(it) }

            } ?: Single.just(Unit)
    }
}
