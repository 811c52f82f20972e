/*
 * Interface with a single method, onSynchronized, that takes no arguments and returns nothing.
 */
package de.melledor.spo.hunting.connectivity.dialogs

interface OnSynchronizationCallback {
    fun onSynchronized()
}
