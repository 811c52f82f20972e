package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import io.reactivex.Single
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import kotlin.jvm.internal.Ref

/**
 * Encrypts first, then saves a copy of the model with the encrypted password. The ref must
 * already be filled.
 */
class PasswordUpdateStep(private val viewModel: CPDti4ChangePasswordDialogViewModel, private val password: String, private val dti4Model: Ref.ObjectRef<Dti4Model>) : (Unit) -> Single<Unit> {
    override fun invoke(trigger: Unit) = with(viewModel) {
        encryptionHelper.encrypt(this@PasswordUpdateStep.password)
                .let { encryptedPassword -> this@PasswordUpdateStep.dti4Model.element.copy(password = encryptedPassword) }
                .let { updatedModel -> connectedProductService.saveConnectedProduct(updatedModel).promiseToSingle().map { Unit } }
    }
}
