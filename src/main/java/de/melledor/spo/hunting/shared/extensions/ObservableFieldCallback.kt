package de.melledor.spo.hunting.shared.extensions

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import io.reactivex.ObservableEmitter

class ObservableFieldCallback(private val field: ObservableField<Any>, private val emitter: ObservableEmitter<Any>):
    Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(dataBindingObservable: Observable, i: Int) {
        // Callbacks from other observables are ignored. A null value completes the emitter instead
        // of emitting, so later values are not delivered.
        if (dataBindingObservable == field) {
            field.get()?.let { value -> emitter.onNext(value) }
                ?: emitter.onComplete()
        }
    }
}
