/*
 * Lets code write map += { map -> ... }; each change with a non-null key passes the whole map to
 * listener, and a null receiver registers nothing.
 */
package de.melledor.spo.hunting.shared.extensions

import androidx.databinding.ObservableMap

inline operator fun <K, V> ObservableMap<K?, V?>?.plusAssign(crossinline listener: (Map<K?, V?>) -> Unit) {
    val wrapper = object : ObservableMap.OnMapChangedCallback<ObservableMap<K?, V?>, K?, V?>() {
        override fun onMapChanged(sender: ObservableMap<K?, V?>, key: K?) {
            key ?: return
            listener(sender)
        }
    }
    this?.addOnMapChangedCallback(wrapper)
}
