/*
 * Lets code write field += { newValue } so each change notification recomputes a value and stores
 * it back into the same field.
 */
package de.melledor.spo.hunting.shared.extensions

import androidx.databinding.Observable
import androidx.databinding.ObservableField

inline operator fun ObservableField<Any>.plusAssign(crossinline onChanged: () -> Any) {
    @Suppress("UNCHECKED_CAST")
    val observer = object : Observable.OnPropertyChangedCallback() {
        // Set while writing back, because set() notifies this same callback again; without the
        // guard the write would recurse. The finally clears it even if set throws.
        private var updating = false

        override fun onPropertyChanged(dataBindingObservable: Observable?, field: Int) {
            if (updating) return
            val observable = this@plusAssign as? ObservableField<Any?>
            // onChanged runs once per callback: its result is written back into this same
            // field without re-entering this callback.
            onChanged().apply {
                observable ?: throw NullPointerException()
                updating = true
                try {
                    observable.set(this)
                } finally {
                    updating = false
                }
            }
        }
    }
    this.addOnPropertyChangedCallback(observer)
}
