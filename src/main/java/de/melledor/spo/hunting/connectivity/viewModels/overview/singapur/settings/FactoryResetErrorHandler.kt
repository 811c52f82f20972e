/*
 * Treats a SocketException as a finished reset by running onProductReseted; any other error is
 * passed on unchanged as Single.error.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.settings

import io.reactivex.Single
import java.net.SocketException

class FactoryResetErrorHandler(
    private val viewModel: CPSingapurSettingsViewModel
) : (Throwable) -> Single<Unit> {
    override fun invoke(throwable: Throwable): Single<Unit> {
        return throwable.takeIf { it is SocketException }
            ?.let { viewModel.onProductReseted() }
            ?: Single.error(throwable)
    }
}
