/*
 * Implements an RxJava Action that records a successful save by setting the profile view model's
 * saveResult to Resource.Success.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles

import de.melledor.spo.hunting.shared.wrappers.Resource

import io.reactivex.functions.Action

class SuccessAction(private val viewModel: CPTokioZeroingProfileViewModel) : Action {
    override fun run() {
        viewModel.saveResult.set(Resource.Success(Unit))
    }
}
