/*
 * Saves a copy of the shared model with the password replaced by its encrypted form and turns the
 * save's promise into a Single. The model is read from the reference when the step is invoked, and
 * the boolean argument is ignored.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.settings

import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import io.reactivex.Single
import kotlin.jvm.internal.Ref

internal class PasswordUpdateStep(
    private val viewModel: CPTokioSettingsViewModel,
    private val plainPassword: String,
    private val modelRef: Ref.ObjectRef<TokioModel>
) : (Boolean) -> Single<TokioModel> {
    override fun invoke(value: Boolean) = viewModel.service.saveConnectedProduct(
        modelRef.element.copy(password = viewModel.encryptionHelper.encrypt(plainPassword))
    ).promiseToSingle()
}
