package de.melledor.spo.hunting.shared.extensions

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import io.reactivex.ObservableEmitter

class ObservableBooleanCallback(private val observableBoolean: ObservableBoolean, private val emitter: ObservableEmitter<Boolean>): Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(dataBindingObservable: Observable, i: Int) {
        // Unlike ObservableFieldCallback, this never completes the stream; a boolean cannot be
        // null, so every matching call emits.
        if (dataBindingObservable == observableBoolean) {
            observableBoolean.get().let { value -> emitter.onNext(value) }
        }
    }
}
