/*
 * Checks the view model's connection flag once a disconnect reply arrives: it passes Unit through
 * when the flag is false and fails with DisconnectingFailureException while still connected.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio

import de.melledor.spo.hunting.connectivity.exceptions.DisconnectingFailureException
import de.melledor.spo.hunting.core.extensions.getBooleanValue

import io.reactivex.Single

internal class DisconnectGuard(private val model: CPOverviewTokioViewModel) : (Unit) -> Single<Unit> {
    override fun invoke(unit: Unit): Single<Unit> =
            if (model.isConnected.getBooleanValue()) Single.error(DisconnectingFailureException())
            else Single.just(Unit)
}
