/*
 * Once invoked, this callback makes the fragment's view model start watching the connection state
 * for the current model's serial number.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles

import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.TokioProfilesSimpleModel
import de.melledor.spo.hunting.core.extensions.getFieldValue

@ExperimentalUnsignedTypes
internal class ProfilesInitializationObserver(val fragment: CPTokioZeroingProfilesFragment) : (Any) -> Unit {

    override fun invoke(profiles: Any) {
        // A value that is not a TokioProfilesSimpleModel throws here; otherwise the value is not
        // used.
        profiles as TokioProfilesSimpleModel
        fragment.viewModel.startToObserveConnectionState(fragment.viewModel.model.getFieldValue()?.serialNumber ?: "")
    }
}
