/*
 * Kotlin helpers over data-binding observables: get and set wrappers under many names, property
 * forms, and a Single over a field. Every one reads or writes through the observable's own get or
 * set. A write therefore notifies bound views only when the new value differs from the held one;
 * setting an ObservableInt that holds 3 to 3 sends nothing. The file's JvmName fixes the class
 * that Java callers use.
 */
@file:JvmName("ObservableExtensionsKt")

package de.melledor.spo.hunting.core.extensions

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import io.reactivex.Single

fun ObservableInt.getIntValue(): Int {
    return get()
}

fun <T> ObservableField<T>.getFieldValue(): T? {
    return get()
}

fun ObservableBoolean.getBooleanValue(): Boolean {
    return get()
}

/**
 * Never clears the flag: if the flag is true and the condition false, it stays true, and if it is
 * false it stays false.
 */
fun ObservableBoolean.setTrueIf(condition: Boolean) {
    if (condition) set(true)
}

/**
 * Listeners see every item removed and then the new items inserted, rather than one change.
 */
fun <T> ObservableArrayList<T>.replaceAll(value: List<T>) {
    clear()
    addAll(value)
}

fun ObservableBoolean.setBooleanValue(value: Boolean) {
    set(value)
}

fun <T> ObservableField<T>.setFieldValue(value: T?) {
    set(value)
}

fun ObservableInt.setIntValue(value: Int) {
    set(value)
}

// The property forms below read and write the same value as the get/set functions above; their
// JVM names keep them apart from those functions (Java callers use value(field)).

var <T> ObservableField<T>.value: T?
    @JvmName("value") get() = get()
    @JvmName("value") set(value) = set(value)

var ObservableBoolean.value: Boolean
    @JvmName("value") get() = get()
    @JvmName("value") set(value) = set(value)

var ObservableInt.value: Int
    @JvmName("value") get() = get()
    @JvmName("value") set(value) = set(value)

var <T> ObservableField<T>.fieldValue: T?
    @JvmName("fieldValue") get() = getFieldValue()
    @JvmName("fieldValue") set(value) = setFieldValue(value)

var ObservableBoolean.booleanValue: Boolean
    @JvmName("booleanValue") get() = getBooleanValue()
    @JvmName("booleanValue") set(value) = setBooleanValue(value)

/**
 * Needs no JvmName, since getBoolValue and setBoolValue clash with no function here.
 */
var ObservableBoolean.boolValue: Boolean
    get() = get()
    set(value) = set(value)

var ObservableInt.intValue: Int
    @JvmName("intValue") get() = getIntValue()
    @JvmName("intValue") set(value) = setIntValue(value)

/**
 * This function's JVM name is why the value property's getter takes the JVM name value.
 */
fun <T> ObservableField<T>.getValue(): T? = get()

fun <T> ObservableField<T>.valueOrNull(): T? = get()

fun <T> ObservableField<T>.currentValue(): T? = get()

fun ObservableInt.currentValue(): Int = get()

fun ObservableBoolean.isTrue(): Boolean = get()

fun <T> ObservableField<T>.setValue(value: T?) = set(value)

fun <T> ObservableField<T>.setSafe(value: T?) = set(value)

fun <T> ObservableField<T>.update(value: T?) = set(value)

fun ObservableBoolean.update(value: Boolean) = set(value)

fun <T> ObservableField<T>.updateValue(value: T?) = set(value)

/**
 * A Single of the value the field holds when it is subscribed; an empty field gives an error.
 */
fun <T> ObservableField<T>.toSingle(): Single<T> = Single.fromCallable { get() }
