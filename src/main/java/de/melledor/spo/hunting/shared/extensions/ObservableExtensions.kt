package de.melledor.spo.hunting.shared.extensions

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

// The names under which the screens follow data-binding fields. Each one registers a property
// callback through observeBoolean, observeInt, observeField or observeList, so the block runs on
// every later change, not for the value the field holds now.

fun ObservableBoolean.observe(block: (Boolean) -> Unit) = observeBoolean(block)

fun ObservableInt.observe(block: (Int) -> Unit) = observeInt(block)

fun <T> ObservableField<T>.observe(block: (T?) -> Unit) = observeField(block)

fun ObservableBoolean.observeChanges(block: (Boolean) -> Unit) = observeBoolean(block)

fun <T> ObservableField<T>.observeChanges(block: (T?) -> Unit) = observeField(block)

fun ObservableBoolean.onValueChanged(block: (Boolean) -> Unit) = observeBoolean(block)

fun <T> ObservableField<T>.onValueChanged(block: (T?) -> Unit) = observeField(block)

fun ObservableBoolean.onBooleanChanged(block: (Boolean) -> Unit) = observeBoolean(block)

fun ObservableBoolean.observeFlag(block: (Boolean) -> Unit) = observeBoolean(block)

fun ObservableBoolean.observeBooleanChanges(block: (Boolean) -> Unit) = observeBoolean(block)

fun ObservableBoolean.onChanged(block: (Boolean) -> Unit) = observeBoolean(block)

fun ObservableBoolean.subscribe(block: (Boolean) -> Unit) = observeBoolean(block)

fun ObservableBoolean.doOnNext(block: (Boolean) -> Unit) = observeBoolean(block)

fun <T> ObservableField<T>.observeState(observer: (T?) -> Unit) = observeField(observer)

infix fun ObservableBoolean.observeValue(block: (Boolean) -> Unit) = observeBoolean(block)

/**
 * A null value skips the block, so it only ever receives a value.
 */
infix fun <T> ObservableField<T>.observeValue(block: (T) -> Unit) = observeField { it?.let(block) }

fun <T> ObservableList<T>.onListChanged(block: (ObservableList<T>) -> Unit) = observeList(block)

fun <T> ObservableList<T>.observeListChanges(block: (ObservableList<T>) -> Unit) = observeList(block)

fun <T> ObservableList<T>.addListCallback(block: (ObservableList<T>) -> Unit) = observeList(block)

fun <T> ObservableList<T>.addListChangedCallback(block: (ObservableList<T>) -> Unit) = observeList(block)

fun <T> ObservableList<T>.subscribeToListChanges(block: (ObservableList<T>) -> Unit) = observeList(block)

// With the field as the first argument.

@JvmName("observeBooleanField")
fun observe(field: ObservableBoolean, block: (Boolean) -> Unit) = field.observeBoolean(block)

@JvmName("observeIntField")
fun observe(field: ObservableInt, block: (Int) -> Unit) = field.observeInt(block)

@JvmName("observeObjectField")
fun <T> observe(field: ObservableField<T>, block: (T?) -> Unit) = field.observeField(block)

fun <T> observeProgress(field: ObservableField<T>, block: (T?) -> Unit) = field.observeField(block)

fun <T> observeResource(field: ObservableField<T>, block: (T?) -> Unit) = field.observeField(block)

fun <T> observeSelected(field: ObservableField<T>, block: (T?) -> Unit) = field.observeField(block)

fun <T> observeItems(list: ObservableList<T>, block: (ObservableList<T>) -> Unit) = list.observeList(block)

// Rx sources followed from a screen: the block runs on the main thread.

fun <T : Any> Observable<T>.observe(block: (T) -> Unit): Disposable =
    observeOn(AndroidSchedulers.mainThread()).subscribeSafe(block)

@JvmName("observeSource")
fun <T : Any> observe(source: Observable<T>, block: (T) -> Unit): Disposable = source.observe(block)

@JvmName("observeEventSource")
fun <T : Any> observeEvent(source: Observable<T>, block: (T) -> Unit): Disposable = source.observe(block)

fun <T : Any> Observable<T>.observeEvent(block: (T) -> Unit): Disposable = observe(block)

fun <T : Any> subscribe(source: Observable<T>, block: (T) -> Unit): Disposable = source.observe(block)

// Data-binding fields as Rx Observables: the current value first, then every change; disposing
// removes the property callback. A field that holds null completes at once, later nulls are
// skipped. The emitting code is ObservableFieldOnSubscribe's (kinds 8, 9 and 10).

@Suppress("UNCHECKED_CAST")
fun <T : Any> ObservableField<T>.toObservable(): Observable<T> =
    Observable.create(ObservableFieldOnSubscribe(8, this)) as Observable<T>

@Suppress("UNCHECKED_CAST")
fun ObservableBoolean.toObservable(): Observable<Boolean> =
    Observable.create(ObservableFieldOnSubscribe(9, this)) as Observable<Boolean>

@Suppress("UNCHECKED_CAST")
fun ObservableInt.toObservable(): Observable<Int> =
    Observable.create(ObservableFieldOnSubscribe(10, this)) as Observable<Int>

fun <T : Any> ObservableField<T>.asObservable(): Observable<T> = toObservable()

fun ObservableBoolean.asObservable(): Observable<Boolean> = toObservable()

fun ObservableInt.asObservable(): Observable<Int> = toObservable()

fun <T : Any> ObservableField<T>.toRxObservable(): Observable<T> = toObservable()

fun ObservableBoolean.toRxObservable(): Observable<Boolean> = toObservable()

fun <T : Any> ObservableField<T>.fieldToObservable(): Observable<T> = toObservable()
