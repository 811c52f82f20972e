/*
 * Callbacks an apply dialog uses to report apply, cancel or dismissal.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles

interface ZeroingProfilesApplyDialogCallback {
    fun onApplyClicked()
    fun onCancelClicked()
    fun onDismissed()
}
