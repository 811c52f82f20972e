/*
 * Receives which of the system dialog's three buttons was clicked.
 */
package de.melledor.spo.hunting.shared.dialogs

interface SystemDialogAction {
    fun onPositive()
    fun onNegative()
    fun onNeutral()
}
