/*
 * Writes the TokioModel that a jdeferred promise resolves with into a shared Ref.ObjectRef,
 * replacing any earlier model, so every holder of that ref reads it.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.settings

import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import kotlin.jvm.internal.Ref
import org.jdeferred.DoneCallback

/** Stores the resolved Tokio model in [currentModel]. */
class CurrentModelCallback(
    private val currentModel: Ref.ObjectRef<TokioModel>
) : DoneCallback<TokioModel> {
    override fun onDone(result: TokioModel) {
        currentModel.element = result
    }
}
