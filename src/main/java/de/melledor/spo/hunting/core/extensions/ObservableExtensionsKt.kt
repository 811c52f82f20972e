package de.melledor.spo.hunting.core.extensions

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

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
 * Never sets false; a false condition leaves the value as it is.
 */
fun ObservableBoolean.setTrueIf(condition: Boolean) {
    if (condition) set(true)
}

fun <T> ObservableArrayList<T>.replaceAll(value: List<T>) {
    // Listeners see a clear followed by an insertion; an empty list leaves it empty.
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
