/*
 * Writes the model from a resolved jdeferred promise into a shared Ref, replacing its previous
 * element.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.settings

import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import kotlin.jvm.internal.Ref
import org.jdeferred.DoneCallback

class CurrentModelSetter(val currentModel: Ref.ObjectRef<Dti4Model>) :
    DoneCallback<Dti4Model> {
    override fun onDone(model: Dti4Model) {
        currentModel.element = model
    }
}
