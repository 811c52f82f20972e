/*
 * Lets code write list += { list -> ... }, registering a ListChangedSingleHandler whose onChanged
 * hands the changed list to onListChanged.
 */
package de.melledor.spo.hunting.shared.extensions

import androidx.databinding.ObservableList
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler

inline operator fun <T> ObservableList<T>.plusAssign(crossinline onListChanged: (ObservableList<T>) -> Unit) {
    val observer = object : ListChangedSingleHandler<T>() {
        override fun onChanged(sender: ObservableList<T>) {
            onListChanged(sender)
        }
    }
    this@plusAssign.addOnListChangedCallback(observer as ObservableList.OnListChangedCallback <ObservableList<T>>)
}
