/*
 * Builds the Rx pipelines behind the Tokio password dialog. Validation merges two synchronous
 * checks from TokioPasswordValidationSubscriber into one list, with the fields result first.
 * Confirming sets a non-blank password on a background thread, then runs this class again in mode
 * 2 to disconnect. ConfirmChangesCallback is called only after that disconnect succeeds.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import kotlin.jvm.internal.Ref
import de.melledor.spo.hunting.core.extensions.getFieldValue
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

// mode 0 validates the input fields, mode 1 confirms the changes, any other mode disconnects
class TokioChangePasswordFunction(
    val viewModel: CPTokioChangePasswordDialogViewModel,
    val mode: Int
) : Function<Unit, Single<*>> {
    override fun apply(param: Unit): Single<*> {
        return when (mode) {
            0 -> {
                // Only the subscription that flips validationStarted from false to true gets true;
                // later ones get false.
                val fieldsValidationSingle = Single.create(
                    TokioPasswordValidationSubscriber(
                        viewModel,
                        0
                    )
                ).map {
                    CPTokioChangePasswordDialogViewModel.FieldsValidationFunction(
                        viewModel
                    ).invoke(it)
                }
                val regexValidationSingle = Single.create(TokioPasswordValidationSubscriber(viewModel, 1)).map { CPTokioChangePasswordDialogViewModel.RegexValidationFunction.invoke(it) }
                Single.merge(fieldsValidationSingle, regexValidationSingle).toList()
            }

            1 -> {
                val password = viewModel.password.getFieldValue()
                // A missing tokioModel fails the chain with NullPointerException before any
                // service call.
                val tokioModel = viewModel.tokioModel.getFieldValue() ?: return Single.error<Unit>(
                    NullPointerException()
                )

                val passwordSingle = when {
                    // setPassword runs on the io scheduler, and its result is handled on the main
                    // thread, where PasswordSingleFunction receives it.
                    !password.isNullOrBlank() -> viewModel.tokioProductService.setPassword(password).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap {
                            CPTokioChangePasswordDialogViewModel.PasswordSingleFunction(
                                viewModel, password, Ref.ObjectRef<TokioModel>().apply { element = tokioModel }
                            ).invoke(it == 1.toByte())
                        }
                        .onErrorResumeNext { e: Throwable -> CPTokioChangePasswordDialogViewModel.PasswordUpdateErrorFunction.invoke(e) }

                    else -> Single.just(Unit)
                }

                // Blank passwords reach this step too, so the disconnect runs whether or not a
                // password was sent.
                passwordSingle.flatMap(TokioChangePasswordFunction(viewModel, 2))
                    .doOnSuccess { CPTokioChangePasswordDialogViewModel.ConfirmChangesCallback(viewModel).invoke(Unit) }
            }

            else -> viewModel.tokioProductService.disconnect().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
