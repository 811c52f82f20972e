/*
 * Receives, as profileId, the request code of a confirmed scope alignment.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.profile

interface TokioScopeAlignmentCallback {

    fun onProfileSelected(profileId: Long)
}
