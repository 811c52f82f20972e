/*
 * Lets code write count += { value -> ... }; every change passes the current int to onChanged, and
 * a null receiver registers nothing.
 */
package de.melledor.spo.hunting.shared.extensions

import androidx.databinding.Observable
import androidx.databinding.ObservableInt

inline operator fun ObservableInt?.plusAssign(crossinline onChanged: (Int) -> Unit) {
    val observer = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(dataBindingObservable: Observable?, field: Int) {
            onChanged(this@plusAssign?.get()?: return)
        }
    }
    this?.addOnPropertyChangedCallback(observer)
}
