package de.melledor.spo.hunting.shared.extensions

import androidx.databinding.ObservableArrayList

/**
 * A new observable list with the same elements.
 */
fun <T> List<T>.toObservableList(): ObservableArrayList<T> = ArrayList(this).toObservableArrayList()
