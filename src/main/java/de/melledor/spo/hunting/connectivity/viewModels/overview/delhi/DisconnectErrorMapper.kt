package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi

import io.reactivex.Single

/**
 * The cause is fixed per instance; the incoming Throwable matters only when it is re-raised.
 */
class DisconnectErrorMapper(
    private val cause: CPOverviewDelhiViewModel.DisconnectionCause
) : Function1<Throwable, Single<CPOverviewDelhiViewModel.DisconnectionCause>> {
    // Only a disconnect requested by the user reports the error; other causes complete with the cause
    override fun invoke(error: Throwable): Single<CPOverviewDelhiViewModel.DisconnectionCause> {
        return if(cause == CPOverviewDelhiViewModel.DisconnectionCause.CLICKING_BUTTON) {
            Single.error(error)
        } else {
            Single.just(cause)
        }
    }
}
