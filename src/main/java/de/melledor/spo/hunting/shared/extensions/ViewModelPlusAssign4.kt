package de.melledor.spo.hunting.shared.extensions

import androidx.databinding.Observable
import androidx.databinding.ObservableField

inline operator fun ObservableField<Any>.plusAssign(crossinline onChanged: () -> Any) {
    @Suppress("UNCHECKED_CAST")
    val observer = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(dataBindingObservable: Observable?, field: Int) {
            val observable = this@plusAssign as? ObservableField<Any?>
            // onChanged runs twice per callback: the first result is discarded, the second is
            // written back into this same field.
            onChanged().apply {
                observable ?: throw NullPointerException()
                onChanged()?.let{ observable.set(it)}
            }
        }
    }
    this.c(observer)
}
