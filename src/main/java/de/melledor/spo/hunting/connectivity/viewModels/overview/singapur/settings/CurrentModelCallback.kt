/*
 * Stores the value a jdeferred promise resolves with in a shared Ref, cast to SingapurModel; any
 * other type throws ClassCastException.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.settings

import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel

import kotlin.jvm.internal.Ref

import org.jdeferred.DoneCallback

class CurrentModelCallback(private val currentModel: Ref.ObjectRef<SingapurModel>) :
    DoneCallback<Any> {
    override fun onDone(t: Any?) {
        currentModel.element = t as SingapurModel
    }
}
