package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.core.extensions.getFieldValue
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

// mode 0 emits whether validation may start, any other mode emits the password format and length check
class TokioPasswordValidationSubscriber(
    val viewModel: CPTokioChangePasswordDialogViewModel,
    val mode: Int
) : SingleOnSubscribe<Boolean> {
    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        // Mode 1 emits true if validatePasswordFormat is true or the length is outside 8..16. A
        // null password counts as length 0, so it emits true.
        when (mode) {
            // compareAndSet emits true only for the first subscription while validationStarted is
            // false.
            0 -> emitter.onSuccess(viewModel.validationStarted.compareAndSet(false, true))
            else -> emitter.onSuccess(
                viewModel.validatePasswordFormat() || (viewModel.password.getFieldValue()?.length ?: 0) !in 8..16
            )
        }
    }
}
