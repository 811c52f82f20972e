/*
 * Saves a copy of the shared model with the new SSID, passes the result to CurrentModelCallback
 * with the same reference and turns the promise into a Single. Because it is built inside flatMap,
 * the save starts only when the confirm chain reaches it.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.settings

import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import io.reactivex.Single
import kotlin.jvm.internal.Ref

internal class SsidUpdateStep(
    private val viewModel: CPTokioSettingsViewModel,
    private val ssid: String,
    private val modelRef: Ref.ObjectRef<TokioModel>
) : (Boolean) -> Single<TokioModel> {
    override fun invoke(value: Boolean) = viewModel.service.saveConnectedProduct(
        modelRef.element.copy(ssid = ssid)
    ).then(CurrentModelCallback(modelRef)).promiseToSingle()
}
