/*
 * Turns a Double progress field supplied by the caller into an integer progress that bindings can
 * read, and updates it whenever the source changes.
 */
package de.melledor.spo.hunting.shared.dialogs.viewmodels

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import de.melledor.spo.hunting.core.extensions.setIntValue

class UploadFirmwareProgressViewModel(
    val doubleProgress: ObservableField<Double>
) {
    val progress = ObservableInt(0)

    /**
     * The integer is set only from the callback, so a Double value already present at construction
     * is not copied until the next change.
     */
    init {
        // Mirrors the double progress as a whole-number progress value
        doubleProgress.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The Double is truncated, not rounded: 42.9 becomes 42, and null becomes 0.
                progress.setIntValue(doubleProgress.get()?.toInt() ?: 0)
            }
        })
    }
}
