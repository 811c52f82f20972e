/*
 * Saves a copy of the referenced model with the new SSID, then passes the result to a
 * CurrentModelSetter on the same reference before completing with Unit.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.settings

import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import io.reactivex.Single
import kotlin.jvm.internal.Ref

class SsidUpdateStep(
    private val viewModel: CPDti4SettingsViewModel,
    private val ssid: String,
    private val modelRef: Ref.ObjectRef<Dti4Model>
) : ((Unit) -> Single<Unit>) {
    /**
     * The element is read at invocation, so the copy is made from whatever model the reference
     * holds at that moment.
     */
    override fun invoke(p1: Unit) =
        viewModel.service
            .saveConnectedProduct(modelRef.element.copy(ssid = ssid))
            .then(CurrentModelSetter(modelRef))
            .promiseToSingle()
            .map { Unit }
}
