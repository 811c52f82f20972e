/*
 * Writes a changed field's measurement into the helper's source and marks that entry true during
 * the write, so the source callback skips the field that made the change.
 */
package de.melledor.spo.hunting.ballistic.helpers

import androidx.databinding.Observable
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement
import de.melledor.spo.hunting.shared.common.units.IUnitType

class EntryPropertyChangedCallback<TUnit : IUnitType>(private val helper: MultipleBindingHelper<TUnit>, private val entry: MutableMap.MutableEntry<BindableMeasurement<TUnit>, Boolean>) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(observable: Observable, propertyId: Int) {
        // This is skipped while the helper is pushing the source value into fields, so those
        // writes do not echo back.
        if (!helper.updating) {
            entry.setValue(true)
            val measurement = entry.key.measurement
            helper.source.set(measurement)
            entry.setValue(false)
        }
    }
}
