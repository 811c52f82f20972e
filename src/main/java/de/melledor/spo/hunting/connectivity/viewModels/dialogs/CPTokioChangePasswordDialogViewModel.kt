/*
 * Backs a dialog that changes the password stored on a Tokio connected product. The password field
 * is bound to the UI and checked against a letters-and-digits rule, and passwordInvalid exposes
 * the result. The nested function objects are the steps the commands build on. Once validation
 * starts, an observer rechecks the field on every edit, and an invalid result becomes a
 * SettingsValidationException. A valid password is encrypted, copied into the model and saved,
 * with any save failure wrapped as PasswordUpdateException, and success sets confirmed and
 * successVisible.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.extensions.applySchedulers
import de.melledor.spo.hunting.connectivity.exceptions.PasswordUpdateException
import de.melledor.spo.hunting.connectivity.exceptions.SettingsValidationException
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.ITokioProductService
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import javax.inject.Inject
import kotlin.jvm.internal.Ref

class CPTokioChangePasswordDialogViewModel @Inject constructor(
    root: CPOverviewTokioRootViewModel,
    val service: IConnectedProductService,
    val tokioProductService: ITokioProductService,
    val encryptionHelper: IEncryptionHelper
) : BaseViewModel() {

    val password = ObservableField<String>()
    val tokioModel = root.model

    val passwordInvalid = ObservableBoolean()

    val successVisible = ObservableBoolean(false)
    val validationRunning = ObservableBoolean()

    var confirmed = false

    val confirmChangesCommand: RxCommand<Unit, Unit>
        = RxCommand<Unit, Unit>(TokioChangePasswordFunction(this, 1)).also { disposables.add(it) }

    val validatePasswordCommand: RxCommand<Unit, List<Unit>> =
        RxCommand<Unit, List<Unit>>(TokioChangePasswordFunction(this, 0)).also { disposables.add(it) }

    val validationStarted = AtomicBoolean()

    /**
     * Returns true when the password is invalid and sets passwordInvalid to the same value. For
     * example, "abc12345" gives false, while "abc-1234" or a null or empty field gives true.
     */
    fun validatePasswordFormat(): Boolean {
        val passwordStr = password.getFieldValue() ?: ""
        val isEmpty = passwordStr.isEmpty()

        // Password must consist of 8 to 16 letters or digits
        val isInvalid = isEmpty || !Pattern.matches("^[a-zA-Z\\d]{8,16}$", passwordStr)

        passwordInvalid.set(isInvalid)

        return isInvalid
    }


    /**
     * Runs after a successful change: it marks the dialog as confirmed and shows the success
     * state.
     */
    internal class ConfirmChangesCallback(private val viewModel: CPTokioChangePasswordDialogViewModel):
        (Unit) -> Unit {
        override fun invoke(obj: Unit) {
            this.viewModel.confirmed = true
            this.viewModel.successVisible.set(true)
        }
    }

    /**
     * Only a true argument starts live validation; after that, each change to password reruns
     * validatePasswordFormat.
     */
    internal class FieldsValidationFunction(private val viewModel: CPTokioChangePasswordDialogViewModel):
        (Boolean) -> Unit {
        override fun invoke(obj: Boolean) {
            if (obj) {
                val password = this.viewModel.password
                password.addOnPropertyChangedCallback(PasswordChangeObserver(password, this.viewModel))
            }
        }

    }

    class PasswordChangeObserver(private val passwordField: ObservableField<String>, private val viewModel: CPTokioChangePasswordDialogViewModel):
        Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable?, i: Int) {
            passwordField.get()
            viewModel.validatePasswordFormat()
        }
    }

    internal class PasswordSingleFunction(
        private val viewModel: CPTokioChangePasswordDialogViewModel,
        private val password: String,
        private val tokioModelRef: Ref.ObjectRef<TokioModel>
    ) :
        (Boolean) -> Single<Unit> {

        /**
         * Encrypts the plain password, copies the referenced model with only the password
         * replaced, and saves it. The saved result is discarded, so the Single emits Unit, and the
         * incoming Boolean is not used.
         */
        override fun invoke(it: Boolean): Single<Unit> {

            val encryptedPassword = viewModel.encryptionHelper.encrypt(password)

            val newModel = tokioModelRef.element.copy(password = encryptedPassword)

            return viewModel.service.saveConnectedProduct(newModel).applySchedulers().map { }
        }

    }

    /**
     * Takes the invalid flag from validatePasswordFormat: true stops the chain with
     * SettingsValidationException, and false lets it continue.
     */
    internal object RegexValidationFunction : (Boolean) -> Unit {
        override fun invoke(obj: Boolean) {
            if(obj) {
                throw SettingsValidationException()
            }
        }
    }

    /**
     * Wraps any failure as the cause of a PasswordUpdateException, so subscribers see a single
     * error type.
     */
    internal object PasswordUpdateErrorFunction : (Throwable) -> Single<Unit> {
        override fun invoke(e: Throwable): Single<Unit> {
            return Single.error(
                PasswordUpdateException(
                    e
                )
            )
        }
    }
}
