/*
 * Supplies CPVictoryViewModel's two command actions, chosen by mode: 0 checks the bluetooth status
 * and any other value disconnects. Both modes expect Unit input and return a Single of Unit.
 */
package de.melledor.spo.hunting.connectivity.viewModels.productscards

import de.melledor.spo.hunting.connectivity.models.victory.bt.BluetoothStatus
import de.melledor.spo.hunting.core.extensions.getFieldValue

import io.reactivex.Single
import io.reactivex.functions.Function

// Mode 0 succeeds only while bluetooth is not connected, any other mode disconnects.
class CPVictoryFunction(val viewModel: CPVictoryViewModel, val mode: Int) : Function<Any?, Any> {

    override fun apply(a: Any): Any {
        when (mode) {
            0 -> {
                a as Unit
                // The status is read once, when the action runs. Any status but Connected
                // succeeds, while Connected fails with a bare Throwable.
                return viewModel.bluetoothConnector.getBluetoothStatus().getFieldValue().let {
                    if (it != BluetoothStatus.Connected)
                        Single.just(Unit)
                    else
                        Single.error(Throwable())
                }
            }
            else -> {
                a as Unit
                // The disconnect runs inside apply itself, before the Single exists, so it does
                // not wait for a subscriber.
                viewModel.bluetoothConnector.disconnect()
                return Single.just(Unit)
            }
        }
    }
}
