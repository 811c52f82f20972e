/*
 * Emits a Boolean for the change-password dialog: step 0 emits true only if this call flips
 * validationStarted from false to true, and other steps emit validatePassword's result.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class PasswordValidationSubscriber(
    val viewModel: CPDti4ChangePasswordDialogViewModel,
    val step: Int
) : SingleOnSubscribe<Boolean> {

    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        emitter.onSuccess(
            when (step) {
                0 ->
                    viewModel.validationStarted.compareAndSet(false, true)
                else ->
                    viewModel.validatePassword()
            }
        )
    }
}
