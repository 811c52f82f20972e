/*
 * Saves a copy of the referenced model with the new password encrypted and completes with Unit
 * when the save promise does.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.settings

import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import io.reactivex.Single
import kotlin.jvm.internal.Ref

class PasswordUpdateStep(
    private val viewModel: CPDti4SettingsViewModel,
    private val password: String,
    private val modelRef: Ref.ObjectRef<Dti4Model>
) : ((Unit) -> Single<Unit>) {
    override fun invoke(p1: Unit): Single<Unit> {
        // The reference's element is read when the step runs, not when it is built, so a model
        // stored there earlier is the one copied.
        val encrypted = viewModel.encryptionHelper.encrypt(password)
        return viewModel.service
            .saveConnectedProduct(modelRef.element.copy(password = encrypted))
            .promiseToSingle()
            .map { Unit }
    }
}
