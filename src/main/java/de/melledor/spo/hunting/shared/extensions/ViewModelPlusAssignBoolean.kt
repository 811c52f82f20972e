/*
 * Lets code write flag += { value -> ... } to react to ObservableBoolean changes; a null receiver
 * registers nothing, and crossinline is needed because the lambda runs inside the callback object.
 */
package de.melledor.spo.hunting.shared.extensions

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.core.extensions.getBooleanValue

inline operator fun ObservableBoolean?.plusAssign(crossinline onChanged: (Boolean) -> Unit) {
    val observer = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(dataBindingObservable: Observable?, field: Int) {
            dataBindingObservable ?: throw NullPointerException()
            onChanged(this@plusAssign?.getBooleanValue() ?: return)
        }
    }
    this?.addOnPropertyChangedCallback(observer)
}
