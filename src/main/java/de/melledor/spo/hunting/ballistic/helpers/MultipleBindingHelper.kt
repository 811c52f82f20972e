/*
 * Keeps several BindableMeasurement fields in sync with one source measurement in both directions.
 * addField must run before bind, because bind attaches callbacks only to the entries present at
 * that time. In fieldStates, true marks the field that is currently writing the source. The
 * updating flag silences field callbacks while the source fans its value out to the fields.
 */
package de.melledor.spo.hunting.ballistic.helpers

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement
import de.melledor.spo.hunting.shared.common.units.IUnitType
import de.melledor.spo.hunting.shared.common.units.Measurement

class MultipleBindingHelper<TUnit : IUnitType>(val source: ObservableField<Measurement<TUnit>?>) {
    val fieldStates = HashMap<BindableMeasurement<TUnit>, Boolean>()
    var updating: Boolean = false

    fun addField(field: BindableMeasurement<TUnit>) {
        fieldStates[field] = false
    }

    fun bind() {
        val sourceChangeCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, propertyId: Int) {
                val sourceMeasure = source.get()
                if (null != sourceMeasure) {
                    updating = true
                    // Only fields not marked as the origin of the change receive the value, set in
                    // default units.
                    fieldStates.filterValues { it == false }.keys.forEach { f -> f.setValueInDefaultUnit(sourceMeasure.value) }
                    updating = false
                } else {
                    // A null source clears every field, including the one that made the change.
                    fieldStates.keys.forEach { f -> f.setText(null) }
                }
            }
        }

        source.addOnPropertyChangedCallback(sourceChangeCallback)

        fieldStates.entries.forEach { fs ->
            fs.key.addOnPropertyChangedCallback(EntryPropertyChangedCallback(this, fs))
        }

        // Pushes the current source value into all fields once at bind time.
        source.notifyChange()
    }
}
