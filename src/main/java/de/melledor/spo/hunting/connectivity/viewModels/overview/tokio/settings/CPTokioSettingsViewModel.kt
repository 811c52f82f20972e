/*
 * Backs a settings screen for editing the SSID and password of the current device model. Data
 * binding callbacks react to field edits and update the changed and invalid flags. The validate
 * chain runs four checks in a fixed order, and each check throws a typed exception to stop it.
 * Confirming runs that validation, then saves the SSID, then the encrypted password, with both
 * saves sharing one model reference. It then marks the changes confirmed and connects to the new
 * network, while a device state subscription keeps the connected flag current.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.settings

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import java.util.regex.Pattern
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.preferences.ITokioPreferences
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.ITokioProductService
import de.melledor.spo.hunting.shared.extensions.subscribeWithCallback
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class CPTokioSettingsViewModel(
    root: CPOverviewTokioRootViewModel,
    val tokioProductService: ITokioProductService,
    val service: IConnectedProductService,
    connectionManager: ICPTokioConnectionManager,
    val encryptionHelper: IEncryptionHelper,
    val huntingWifiManager: IHuntingWifiManager,
    val tokioPreferences: ITokioPreferences,
) : BaseViewModel() {
    /**
     * Set only by ConfirmChangesAction after both saves succeed; nothing here resets it.
     */
    var changesConfirmed: Boolean = false

    val ssid: ObservableField<String?> = ObservableField()
    val password: ObservableField<String?> = ObservableField()
    val tokioModel: ObservableField<TokioModel?> = root.model

    val confirmChangesCommand: RxCommand<Unit, Unit> = RxCommand<Unit, Unit> { confirmChanges() }.also {
        disposables.add(it)
    }
    val confirmChangesProgress = RxCommandProgress(confirmChangesCommand).apply {
        addTo(disposables)
    }
    val validateCommand: RxCommand<Unit, List<Unit>> = RxCommand<Unit, List<Unit>> { validate() }.also {
        disposables.add(it)
    }
    val connected = ObservableBoolean()
    val passwordInvalid = ObservableBoolean()
    val ssidInvalid = ObservableBoolean()

    /**
     * Becomes true the first time validation gets past the no-changes check; from then on
     * SsidFieldCallback re-checks the SSID pattern on each edit.
     */
    val validationStarted = AtomicBoolean()

    val ssidChanged = ObservableBoolean()

    val passwordChanged = ObservableBoolean()

    init {
        val connectionState = connectionManager.observeDeviceState(tokioModel.get()?.serialNumber.orEmpty())

        // The stored SSID is set before the callback is registered, so loading it does not mark
        // the field as changed.
        ssid.set(root.model.getFieldValue()?.ssid.orEmpty())
        ssid.addOnPropertyChangedCallback(SsidFieldCallback(ssid, this))
        password.addOnPropertyChangedCallback(PasswordFieldCallback(password, this))

        connectionState.subscribeWithCallback { connected.setBooleanValue(it) }
            .addToDisposeBag(disposables)
    }

    /**
     * The SSID is captured when confirm is called, while the password is read only when the chain
     * reaches the password step.
     */
    private fun confirmChanges(): Single<Unit> {
        val newSsid = ssid.getFieldValue()
        // Shared between both update steps so the password update works on the model saved with the new SSID
        val modelRef = Ref.ObjectRef<TokioModel>()
        modelRef.element = tokioModel.getFieldValue()

        // Only failures of the SSID save become SsidUpdateException; validation errors pass
        // through unwrapped because validate() sits outside this onErrorResumeNext.
        val ssidSingle = Single.just(true)
            .flatMap { SsidUpdateStep(this, newSsid.orEmpty(), modelRef).invoke(it) }
            .onErrorResumeNext { e: Throwable -> SsidErrorMapper.invoke(e) }
        val passwordSingle = Single.just(true)
            .flatMap { PasswordUpdateStep(this, password.getFieldValue().orEmpty(), modelRef).invoke(it) }
            .map { PasswordSavedStep(this).invoke(it) }
            .onErrorResumeNext { e: Throwable -> PasswordErrorMapper.invoke(e) }

        // Steps run strictly in sequence: a failed check stops the chain before anything is saved,
        // and a failed SSID save skips the password save.
        return validate()
            .flatMap { ssidSingle }
            .flatMap { passwordSingle }
            .map { ConfirmChangesAction(this, newSsid).invoke(it) }
    }

    private fun validate(): Single<List<Unit>> {
        // Example: with stored SSID Hut_1, field Hut_1 and an empty password, hasChanges is false,
        // so this check throws SettingsNoChangesException and no later check runs.
        val noChangesValidationSingle = Single.fromCallable { !hasChanges() }
            .map(NoChangesValidation)
        // getAndSet yields true only on the first run that gets this far, so FieldsValidationStep
        // registers its callback once.
        val fieldsValidationSingle = Single.fromCallable { !validationStarted.getAndSet(true) }
            .map(FieldsValidationStep(this))
        val regexValidationSingle = Single.fromCallable {
            // The SSID must be 1 to 20 letters, digits or underscores: Hut_North2 passes, and Hut
            // North fails on the space.
            val isSsidInvalid = !Pattern.matches("^[a-zA-Z\\d_]{1,20}$", "${ssid.get()}")
            ssidInvalid.set(isSsidInvalid)
            // validatePassword always runs, so both invalid flags are refreshed before
            // RegexValidation decides. An empty password counts as invalid, so a confirm needs a
            // valid password even when only the SSID changed.
            validatePassword() or isSsidInvalid
        }.map(RegexValidation)
        val ssidTakenValidationSingle = Single.fromCallable { huntingWifiManager.isKnownNetwork("${ssid.getFieldValue()}") }
            .map(SsidTakenValidation)

        return Single.concat(
            listOf(noChangesValidationSingle, fieldsValidationSingle, regexValidationSingle, ssidTakenValidationSingle)
        ).toList()
    }

    fun validatePassword(): Boolean {
        val checkedPassword = password.getFieldValue().orEmpty()

        // Password must be 8 to 16 letters or digits
        val isInvalid = !(checkedPassword.isNotEmpty() && Pattern.matches("^[a-zA-Z\\d]{8,16}$", checkedPassword))

        passwordInvalid.set(isInvalid)

        return isInvalid
    }

    fun hasChanges() = (ssid.getFieldValue().orEmpty() != tokioModel.getFieldValue()?.ssid) or
            (password.getFieldValue().orEmpty().isNotEmpty())
}
