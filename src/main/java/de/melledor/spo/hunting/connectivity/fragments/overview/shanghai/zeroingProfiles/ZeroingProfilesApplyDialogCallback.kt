/*
 * Declares three no-argument callbacks for apply, discard and close actions.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles

interface ZeroingProfilesApplyDialogCallback {
    fun onApply()
    fun onDiscard()
    fun onClose()
}
