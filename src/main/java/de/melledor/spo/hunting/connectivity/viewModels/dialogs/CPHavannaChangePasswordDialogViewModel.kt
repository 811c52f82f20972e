package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import java.util.regex.Pattern
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.extensions.applySchedulers
import de.melledor.spo.hunting.connectivity.exceptions.PasswordUpdateException
import de.melledor.spo.hunting.connectivity.exceptions.SettingsValidationException
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.CPOverviewSingapurRootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.extensions.subscribeIgnoringResult
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.jvm.internal.Ref

class CPHavannaChangePasswordDialogViewModel @Inject constructor
(
    root: CPOverviewSingapurRootViewModel,
    service: IConnectedProductService,
    encryptionHelper: IEncryptionHelper,
) : BaseViewModel()
{
    var passwordChanged = false

    val productService = service

    val encryptionHelper = encryptionHelper

    val password = ObservableField<String>()

    val singapurModel: ObservableField<SingapurModel> = root.selectedModel

    val invalidPassword = ObservableBoolean()

    val saving = ObservableBoolean(false)

    val confirmEnabled = ObservableBoolean()

    val confirmCommand: RxCommand<Unit, List<Unit>> = RxCommand(HavannaChangePasswordFunction(this, 0))

    val cancelCommand: RxCommand<Unit, Unit> = RxCommand(HavannaChangePasswordFunction(this, 1))

    val validationStarted = AtomicBoolean()

    // Returns the invalidPassword flag, so true means the password is rejected.
    fun validatePassword(): Boolean
    {
        var validation = password.getFieldValue() ?: ""

        // A null field reads as empty and is rejected without the pattern check.
        if (validation.isEmpty())
        {
            invalidPassword.set(true)
            return invalidPassword.get()
        }
        // only letters and digits are accepted
        invalidPassword.set(!Pattern.matches("^[a-zA-Z\\d]+$", validation))

        return invalidPassword.get()
    }

    init
    {
        disposables.add(confirmCommand)
        disposables.add(cancelCommand)
    }

    // modelRef.element is read only when invoke runs, so it must be set by then. The saved model
    // is a copy of it in which only the password is replaced by its encrypted form.
    private class PasswordSingleFunction(private val model: CPHavannaChangePasswordDialogViewModel, private val password: String, private val modelRef: Ref.ObjectRef<SingapurModel>): (Unit) -> Single<Unit>
    {
        override fun invoke(p1: Unit): Single<Unit>
        {
            val passwordEncrypted = model.encryptionHelper.encrypt(password)
            val singapurModel = modelRef.element

            return model.productService.saveConnectedProduct(singapurModel.copy(password = passwordEncrypted)).applySchedulers().map { }
        }
    }

    // Sets passwordChanged and saving before the disconnect starts. The disconnect result is
    // ignored, and its subscription ends when disposables is cleared.
    private class ConfirmChangesHandler(private val model: CPHavannaChangePasswordDialogViewModel): (Unit) -> Unit
    {
        override fun invoke(p1: Unit)
        {
            model.apply {
                passwordChanged = true
                saving.set(true)

                productService.disconnectProduct().subscribeIgnoringResult().addToDisposeBag(disposables)
            }
        }
    }

    // Any failure is rethrown as PasswordUpdateException built from the original throwable.
    private object PasswordErrorMapper: (Throwable) -> Single<Unit>
    {
        override fun invoke(exception: Throwable): Single<Unit>
        {
            return Single.error(PasswordUpdateException(exception))
        }
    }

    // true means invalid, matching validatePassword. Throwing here makes the surrounding chain
    // fail with SettingsValidationException.
    private object RegexValidationFunction: (Boolean) -> Unit
    {
        override fun invoke(invalid: Boolean)
        {
            if (invalid)
            {
                throw SettingsValidationException()
            }
        }
    }

    // Every true value adds one more callback and none is removed here. Repeated true values
    // therefore run validation several times per edit.
    private class FieldsValidationHandler(private val model: CPHavannaChangePasswordDialogViewModel): (Boolean) -> Unit
    {
        override fun invoke(shouldValidate: Boolean)
        {
            if (shouldValidate)
            {
                model.apply {
                    model.password.addOnPropertyChangedCallback(StartPasswordValidationCallback(password, model))
                }
            }
        }

    }

    private class StartPasswordValidationCallback(private val passwordField: ObservableField<String>, private val viewModel: CPHavannaChangePasswordDialogViewModel): OnPropertyChangedCallback()
    {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int)
        {
            var validation = passwordField.get()
            // The return value is dropped; the result reaches the UI through invalidPassword.
            viewModel.validatePassword()
        }
    }
}
