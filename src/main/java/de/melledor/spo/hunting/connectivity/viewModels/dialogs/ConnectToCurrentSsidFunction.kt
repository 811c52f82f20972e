/*
 * Ignores its Unit input and returns the view model's connectToCurrentSSID Single, which lets
 * connect() chain the device query after joining the configured Wi-Fi network.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.connectivity.models.dti4.Dti4ConnectionResult
import io.reactivex.Single

class ConnectToCurrentSsidFunction(
    private val viewModel: CPConnectingDti4ViewModel
) : Function1<Unit, Single<Pair<Dti4ConnectionResult, String>>> {
    override fun invoke(p1: Unit): Single<Pair<Dti4ConnectionResult, String>> {
        return viewModel.connectToCurrentSSID()
    }
}
