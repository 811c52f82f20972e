/*
 * Reads and writes boolean flags under keys chosen by the caller.
 */
package de.melledor.spo.hunting.connectivity.providers

interface ICPCheckboxDialogSharedPrefsProvider {
    fun setFlag(sharedPreferencesKey: String, value: Boolean)
    fun getFlag(sharedPreferencesKey: String): Boolean
}
