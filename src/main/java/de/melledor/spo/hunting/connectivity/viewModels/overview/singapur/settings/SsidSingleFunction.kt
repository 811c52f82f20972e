/*
 * Copies the model in modelRef with the new ssid and saves it through the service. It then passes
 * the saved model to a CurrentModelCallback built on the same modelRef before turning the promise
 * into a Single.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.settings

import de.melledor.spo.hunting.command.shared.extensions.promiseToSingleDefault
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import io.reactivex.Single
import kotlin.jvm.internal.Ref
import org.jdeferred.DoneCallback

class SsidSingleFunction(
    private val modelRef: Ref.ObjectRef<SingapurModel>,
    private val ssid: String,
    private val viewModel: CPSingapurSettingsViewModel
) : (Unit) -> Single<*> {
    override fun invoke(unit: Unit): Single<*> {
        val singapurModel = modelRef.element
            .copy(ssid = ssid)

        // A jdeferred DoneCallback runs only on success, so a failed save skips
        // CurrentModelCallback.
        return viewModel.service.saveConnectedProduct(singapurModel)
            .then(DoneCallback<SingapurModel> { CurrentModelCallback(modelRef).onDone(it) })
            .promiseToSingleDefault()
    }
}
