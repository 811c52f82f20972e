/*
 * Builds the Rx pipelines behind the Havanna password dialog from the view model's fields and
 * services. Validation merges two synchronous checks made by HavannaValidationSubscriber into one
 * list. Confirming sends a non-blank password to the product service and then runs
 * ConfirmChangesHandler on success.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.ballistic.viewmodels.SingleResultFunction
import de.melledor.spo.hunting.core.extensions.getFieldValue
import io.reactivex.Single
import io.reactivex.functions.Function
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import kotlin.jvm.internal.Ref

// mode 0 validates the input fields, any other mode confirms the changes
class HavannaChangePasswordFunction(
    val viewModel: CPHavannaChangePasswordDialogViewModel,
    val mode: Int
) : Function<Unit, Single<*>> {
    override fun apply(param: Unit): Single<*> {
        return when (mode) {
            0 -> {
                // Emits true only on the subscription that flips validationStarted from false to
                // true; any later subscription sees false, and FieldsValidationHandler then
                // receives false.
                val fieldsValidationSingle = Single.create(
                    HavannaValidationSubscriber(
                        viewModel,
                        0
                    )
                ).map(
                    CPHavannaChangePasswordDialogViewModel.FieldsValidationHandler(
                        viewModel
                    )
                )
                val regexValidationSingle = Single.create(HavannaValidationSubscriber(viewModel, 1)).map(CPHavannaChangePasswordDialogViewModel.RegexValidationFunction)
                // Both sources emit during subscription, so the list holds the fields result first
                // and the regex result second.
                Single.merge(fieldsValidationSingle, regexValidationSingle).toList()
            }

            else -> {
                val password = viewModel.password.getFieldValue()
                // Without a model the chain fails with NullPointerException, and neither the
                // service nor ConfirmChangesHandler is reached.
                val singaporeModel = viewModel.singapurModel.getFieldValue() ?: return Single.error<Unit>(
                    NullPointerException()
                )

                // A null or blank password skips the service call and goes straight to the confirm
                // step with Unit.
                val passwordSingle = when {
                    !password.isNullOrBlank() -> viewModel.productService.updateSingapurPassword(password)
                        .flatMap { CPHavannaChangePasswordDialogViewModel.PasswordSingleFunction(viewModel, password, Ref.ObjectRef<SingapurModel>().apply { element = singaporeModel })(it) }
                        .onErrorResumeNext { e: Throwable -> CPHavannaChangePasswordDialogViewModel.PasswordErrorMapper(e) }

                    else -> Single.just(Unit)
                }

                // ConfirmChangesHandler runs only on success; password change errors have already
                // been passed to PasswordErrorMapper.
                passwordSingle.map(SingleResultFunction(7))
                    .doOnSuccess { CPHavannaChangePasswordDialogViewModel.ConfirmChangesHandler(viewModel)(Unit) }
            }
        }
    }
}
