/*
 * Lets code write field += { value -> ... } on a nullable ObservableField; changes to a null value
 * are skipped by the early return, and a null receiver registers no callback at all.
 */
package de.melledor.spo.hunting.shared.extensions

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import de.melledor.spo.hunting.core.extensions.getFieldValue

inline operator fun <T> ObservableField<T?>?.plusAssign(crossinline onChanged: (T) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val observer = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(dataBindingObservable: Observable?, field: Int) {
            dataBindingObservable?:throw NullPointerException()
            onChanged(this@plusAssign?.getFieldValue()?: return)
        }
    }
    this?.addOnPropertyChangedCallback(observer)
}
