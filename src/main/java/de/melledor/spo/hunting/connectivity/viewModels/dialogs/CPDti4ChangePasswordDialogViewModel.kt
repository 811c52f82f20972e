/*
 * Backs the dialog with two commands. validateCommand adds live field validation on its first run,
 * then fails with SettingsValidationException if the password breaks the letters-and-digits rule.
 * confirmChangesCommand reads the root's model and calls the service, then hands off to
 * PasswordUpdateStep. It maps any failure to PasswordUpdateException, and on success lets
 * ConfirmChangesCallback finish.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.CPOverviewDti4RootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * Validates a new password, sends it to the device, saves it into the Dti4 model of the overview
 * root, then syncs products.
 */
class CPDti4ChangePasswordDialogViewModel @Inject constructor(
        root: CPOverviewDti4RootViewModel,
        service: IConnectedProductService,
        encryptionHelper: IEncryptionHelper
) : BaseViewModel() {

    var changesConfirmed: Boolean = false

    /**
     * Public so that the helper callables, which receive this view model, can reach the service
     * and the helper.
     */
    val connectedProductService: IConnectedProductService = service
    val encryptionHelper: IEncryptionHelper = encryptionHelper

    val password = ObservableField<String>()
    val dti4Model = root.model
    val passwordError = ObservableBoolean()
    val saving = ObservableBoolean(false)
    val validating = ObservableBoolean()
    val validateCommand = RxCommand<Unit, List<Unit>> {
        validate()
    }.also {
        disposeBag.add(it)
    }

    val confirmChangesCommand = RxCommand<Unit, Unit> {
        confirmChanges()
    }.also {
        disposeBag.add(it)
    }
    /**
     * Flips to true on the first validate run and stays true, so the field listener is added only
     * once.
     */
    internal val validationStarted = AtomicBoolean()

    private fun validate(): Single<List<Unit>> {
        // Live validation of the password field is started only on the first run
        val fieldsValidationSingle = Single.fromCallable { !validationStarted.getAndSet(true) }
                .map { FieldsValidationCallback(this)(it) }
        val regexValidationSingle = Single.fromCallable { validatePassword() }
                .map { RegexValidationCallback(it) }

        // Concat runs the listener step before the regex step. A regex failure fails the whole
        // Single; otherwise it emits a list of two Units.
        return Single.concat(fieldsValidationSingle, regexValidationSingle).toList()
    }

    private fun confirmChanges(): Single<Unit> {
        val newPassword = password.getFieldValue().orEmpty()
        // Carries the model from the first step to PasswordUpdateStep, which expects it to be
        // filled.
        val currentModel = Ref.ObjectRef<Dti4Model>()

        val passwordSingle = Single.fromCallable<Unit> {
            currentModel.element = dti4Model.getFieldValue() ?: throw UninitializedPropertyAccessException()
        }
                .flatMap { connectedProductService.updateDti4Password(newPassword) }
                .flatMap { PasswordUpdateStep(this, newPassword, currentModel)(it) }
                .onErrorResumeNext { PasswordErrorMapper(it) }

        return passwordSingle.map { ConfirmChangesCallback(this)(it) }
    }

    // Returns true when the password is empty or contains anything but letters and digits
    fun validatePassword() = password.getFieldValue().orEmpty().run {
        // For example "abc123" passes, while "abc 123", "pässword" and "" fail.
        val passwordIsInvalid = isEmpty() || !Regex("^[a-zA-Z\\d]+$").matches(this)

        passwordError.set(passwordIsInvalid)

        passwordIsInvalid
    }
}
