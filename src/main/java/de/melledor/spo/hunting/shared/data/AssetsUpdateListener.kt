/*
 * Callback contract for an asset update, reporting integer progress, then success or failure.
 */
package de.melledor.spo.hunting.shared.data

interface AssetsUpdateListener {
    fun onUpdateProgress(progress: Int)
    fun onUpdateSuccess()
    fun onUpdateFailure()
}
