package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

// mode 0 emits whether validation may start, any other mode emits the password format check
class HavannaValidationSubscriber(
    val viewModel: CPHavannaChangePasswordDialogViewModel,
    val mode: Int
) : SingleOnSubscribe<Boolean> {
    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        when (mode) {
            // compareAndSet emits true only while validationStarted was false, then sets it, so
            // later subscriptions emit false.
            0 -> emitter.onSuccess(viewModel.validationStarted.compareAndSet(false, true))
            else -> emitter.onSuccess(viewModel.validatePassword())
        }
    }
}
