package de.melledor.spo.hunting.shared.extensions

import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import io.reactivex.ObservableEmitter

class ObservableIntCallback(private val observableInt: ObservableInt, private val emitter: ObservableEmitter<Int>):
    Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(dataBindingObservable: Observable, i: Int) {
        // Only changes from this observableInt are forwarded; each call emits the current value,
        // with no filtering of repeats.
        if (dataBindingObservable == observableInt) {
            observableInt.get().let { value -> emitter.onNext(value) }
        }
    }
}
