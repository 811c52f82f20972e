package de.melledor.spo.hunting.ballistic.fragments.details.profile

import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import org.jdeferred.DoneCallback

/**
 * Hands the saved profile back to the details screen, so it shows what the server stored.
 */
class BallisticProfileDoneCallback(
        private val fragment: BallisticProfileRootFragment
) : DoneCallback<IBallisticProfileModel> {

    override fun onDone(result: IBallisticProfileModel) {
        fragment.callback.onProfileUpdated(result)
    }
}
