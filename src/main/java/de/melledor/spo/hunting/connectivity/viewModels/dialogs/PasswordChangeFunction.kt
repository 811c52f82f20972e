/*
 * Builds the reactive work for the DTI4 change-password dialog, selected by step. Step 0 marks
 * validation as started and pushes whether the current password is non-empty to nextEnabled. It
 * then validates the password, failing with IllegalArgumentException if invalid, and collects both
 * results into a list. Other steps send a non-blank new password to the device, save it into the
 * stored DTI4 model and then confirm the changes.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.ballistic.viewmodels.SingleResultFunction
import de.melledor.spo.hunting.core.extensions.getFieldValue
import io.reactivex.Single
import io.reactivex.functions.Function

class PasswordChangeFunction(val viewModel: CPDti4ChangePasswordDialogViewModel, val step: Int) : Function<Any, Any> {

    override fun apply(t: Any?): Any {
        return when (step) {
            0 -> {
                Single.create(PasswordValidationSubscriber(viewModel, 0))
                    .map(Function1Mapper(3) {
                        viewModel.nextEnabled.onNext(viewModel.currentPassword.getFieldValue()?.isNotEmpty() == true)
                    })
                    .mergeWith(
                        Single.create(PasswordValidationSubscriber(viewModel, 1))
                            .map(Function1Mapper(4) { valid ->
                                if (valid != true) throw IllegalArgumentException()
                                Unit
                            })
                    ).toList()
            }
            else -> t.let {
                // Both fields are read when apply runs, not when the returned Single is
                // subscribed, so later edits are not picked up.
                viewModel.password.getFieldValue() to viewModel.dti4Model.getFieldValue()
            }.let { (password, model) ->

                if (model == null) {
                    return@let androidx.work.impl.model.a_2.f("error(NullPointerException())")
                }

                // A blank password leaves the password unchanged
                (when {
                    password != null && password.isNotBlank() ->
                        viewModel.connectedProductService.updateDti4Password(password)
                            .flatMap(Function1Mapper(5) {
                                viewModel.connectedProductService.saveDti4(
                                    model.updateDti4(password = password)
                                )
                            })
                            .onErrorResumeNext(
                                Function1Mapper(6) {
                                    Single.error<Any>(it as Throwable)
                                }
                            )
                    else -> Single.just(Unit)
                }
                        ).map(SingleResultFunction(6))
                    .doOnSuccess(NonNullFunction1Consumer(11, ConfirmChanges2(viewModel)))
            }
        }!!
    }
}
