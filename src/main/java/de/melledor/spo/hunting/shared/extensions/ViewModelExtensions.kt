package de.melledor.spo.hunting.shared.extensions

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import de.melledor.spo.hunting.command.deferred.Event
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.getIntValue
import org.jdeferred.DoneFilter
import org.jdeferred.Promise

    /**
     * Assigning overwrites any earlier handler, so only the last one is kept.
     */
    fun <TEventArgs> Event<TEventArgs>.assignHandler(function:(TEventArgs) -> Unit) {
        this.handler = EventHandler { function(it) }
    }

    /**
     * Only the done value is transformed; failures and progress pass through unchanged.
     */
    fun <D, F, P, T> Promise<T,F,P>.mapDone (transform: (T) -> D): Promise<D,F,P> =
        this.then<D, F, P>(DoneFilter<T, D> { transform(it) })


    /**
     * func gets the value read when the callback runs; the property id and sender are ignored.
     */
    fun ObservableBoolean.observeBoolean(func: (Boolean) -> Unit){
        this.c(object : Observable.OnPropertyChangedCallback() {
            override fun d(i: Int, dataBindingObservable: Observable) {
                val value = this@observeBoolean.getBooleanValue()
                func(value)
            }
        })
    }
    fun <T> ObservableField<T>.observeField(func: (T) -> Unit){
        this.c(object : Observable.OnPropertyChangedCallback() {
            override fun d(i: Int, dataBindingObservable: Observable) {
                val value = this@observeField.getFieldValue()
                func(value)
            }
        })
    }

    fun ObservableInt.observeInt(func: (Int) -> Unit){
        this.c(object : Observable.OnPropertyChangedCallback() {
            override fun d(i: Int, dataBindingObservable: Observable) {
                val value = this@observeInt.getIntValue()
                func(value)
            }
        })
    }

    /**
     * func gets the whole list after every kind of change, never positions or counts; a null
     * sender is skipped.
     */
    fun <T> ObservableList<T>.observeList(func: (ObservableList<T>) -> Unit){
        this.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<T>>(){
            override fun a(sender: ObservableList<T>?) {
                sender?.let(func)
            }

            override fun d(sender: ObservableList<T>?, positionStart: Int, count: Int) {
                sender?.let(func)
            }

            override fun e(sender: ObservableList<T>?, positionStart: Int, count: Int) {
                sender?.let(func)
            }

            override fun f(sender: ObservableList<T>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
                sender?.let(func)
            }

            override fun g(sender: ObservableList<T>?, positionStart: Int, count: Int) {
                sender?.let(func)
            }
        })
    }
    /**
     * Nothing is emitted when subscribing; values come only from ObservableBooleanCallback.
     */
    fun ObservableBoolean.observeAsRx()=
        io.reactivex.Observable.create<Boolean> { emitter ->
            ObservableBooleanCallback(this, emitter).also { callback -> c(callback) }
        }

    /**
     * The stream completes as soon as the field holds null, see ObservableFieldCallback.
     */
    fun ObservableField<Any>.observeAsRx()=
        io.reactivex.Observable.create<Any> { emitter ->
            ObservableFieldCallback(this, emitter).also { callback -> c(callback) }
        }
