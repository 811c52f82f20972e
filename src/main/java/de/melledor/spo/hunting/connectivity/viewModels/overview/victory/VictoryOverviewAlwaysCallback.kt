/*
 * Promise completion handler that sends the stored message as a command over the view model's
 * bluetooth transmitter once a promise settles, whether it resolved or was rejected. The resolved
 * value and the rejection are cast but not used, and a null message sends nothing.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.victory

import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel

import org.jdeferred.AlwaysCallback
import org.jdeferred.Promise

class VictoryOverviewAlwaysCallback(
    private val message: String?,
    private val viewModel: CPOverviewVictoryViewModel,
    private val mode: Int,
) : AlwaysCallback<Any?, Any?> {
    override fun onAlways(state: Promise.State?, resolve: Any?, reject: Any?): Unit = when (mode) {
        0 -> alwaysCallbackSetMenuFavouriteDisplay(resolve as? VictoryModel, reject as? Throwable)
        else -> alwaysCallbackSetMenuFavouriteDisplay(resolve as? VictoryModel, reject as? Throwable)
    }

    private fun alwaysCallbackSetMenuFavouriteDisplay(resolve: VictoryModel?, reject: Throwable?) {
        message?.let {
            viewModel.bluetooth.sendCommand(it)
        }
    }
}
