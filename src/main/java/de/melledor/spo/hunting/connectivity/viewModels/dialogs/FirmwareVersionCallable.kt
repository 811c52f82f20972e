/*
 * Defers reading the firmware version from the view model's connected product service until call
 * runs.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import java.util.concurrent.Callable

class FirmwareVersionCallable(
    val viewModel: CPDelhiFirmwareProgressViewModel
) : Callable<Any?> {

    override fun call(): Any? {
        return viewModel.connectedProductService.getFirmwareVersion()
    }
}
