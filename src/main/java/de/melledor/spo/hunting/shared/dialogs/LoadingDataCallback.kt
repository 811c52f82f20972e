/*
 * Notified by LoadingDataDialog, with its request code, once the dialog's action succeeds.
 */
package de.melledor.spo.hunting.shared.dialogs

interface LoadingDataCallback {
    fun onDataLoaded(requestCode: Long)
}
