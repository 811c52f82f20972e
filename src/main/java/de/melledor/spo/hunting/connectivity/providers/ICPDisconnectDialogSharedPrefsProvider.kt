/*
 * Reads and writes whether the disconnect dialog was shown.
 */
package de.melledor.spo.hunting.connectivity.providers

interface ICPDisconnectDialogSharedPrefsProvider {
    fun isDisconnectDialogShown(): Boolean
    fun setDisconnectDialogShown(value: Boolean)
}
