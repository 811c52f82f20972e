/*
 * Turns a data-binding field into an RxJava stream. On subscribe it emits the field's present
 * value, then adds a property callback that emits the value again on each change notification. The
 * emitter's cancellable is set to an ObservableCallbackCanceller holding the field and that
 * callback, which Rx invokes when the subscription is disposed. The kind passed in picks the cast
 * and emit path.
 */
package de.melledor.spo.hunting.shared.extensions

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Emits a data-binding field as an Rx Observable (kind 8: ObservableField, 9: ObservableBoolean,
 * any other: ObservableInt); taken out of the cache helpers' callback group, where only these
 * kinds were used.
 */
internal class ObservableFieldOnSubscribe(private val type: Int, private val target: Any) : ObservableOnSubscribe<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (type) {
            8 -> {
                val target = target as ObservableField<*>
                // The first value goes only to a subscriber that is still live. A field holding
                // null completes the stream instead, since RxJava 2 rejects null items.
                if (!emitter.isDisposed) {
                    val value = target.get()
                    if (value != null) {
                        emitter.onNext(value)
                    } else {
                        emitter.onComplete()
                    }
                }

                // The callback ignores propertyId and reads the field again, so every notification
                // emits the current value, even an unchanged one.
                val callback = object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        // Later nulls are dropped for the same reason.
                        target.get()?.let { emitter.onNext(it) }
                    }
                }

                target.addOnPropertyChangedCallback(callback)
                emitter.setCancellable(ObservableCallbackCanceller(target, callback, 1))
            }

            9 -> {
                val target = target as ObservableBoolean

                // A primitive field always has a value, so there is no null branch; a field
                // holding false emits false first.
                if (!emitter.isDisposed) {
                    emitter.onNext(target.get())
                }

                val callback = object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        emitter.onNext(target.get())
                    }
                }

                target.addOnPropertyChangedCallback(callback)
                emitter.setCancellable(ObservableCallbackCanceller(target, callback, 0))
            }

            else -> {
                // Any kind other than 8 or 9 takes this path, so the target must be an
                // ObservableInt or the cast throws at subscribe.
                val target = target as ObservableInt

                if (!emitter.isDisposed) {
                    emitter.onNext(target.get())
                }

                val callback = object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        emitter.onNext(target.get())
                    }
                }

                target.addOnPropertyChangedCallback(callback)
                emitter.setCancellable(ObservableCallbackCanceller(target, callback, 2))
            }
        }
    }
}
