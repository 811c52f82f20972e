/*
 * Data-binding property callback that throws NullPointerException on every reported change.
 */
package de.melledor.spo.hunting.shared.extensions

import androidx.databinding.Observable

class PropertyChangedCallback : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        throw NullPointerException()
    }
}
