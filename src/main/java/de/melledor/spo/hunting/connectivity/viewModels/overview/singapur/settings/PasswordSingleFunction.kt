/*
 * Encrypts the given password with the view model's encryptionHelper, copies the model held in
 * modelRef with that value, saves it through the service and turns the promise into a Single.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.settings

import de.melledor.spo.hunting.command.shared.extensions.promiseToSingleDefault
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import io.reactivex.Single
import kotlin.jvm.internal.Ref

class PasswordSingleFunction(
    private val viewModel: CPSingapurSettingsViewModel,
    private val password: String,
    private val modelRef: Ref.ObjectRef<SingapurModel>
) : (Unit) -> Single<SingapurModel> {
    override fun invoke(unit: Unit): Single<SingapurModel> {
        val encryptedPassword = viewModel.encryptionHelper.encrypt(password)

        // modelRef is read when invoke runs, not at construction, so a model written into it
        // before this step is the one copied.
        val singapurModel = modelRef.element
            .copy(password = encryptedPassword)

        return viewModel.service.saveConnectedProduct(singapurModel)
            .promiseToSingleDefault()
    }
}
