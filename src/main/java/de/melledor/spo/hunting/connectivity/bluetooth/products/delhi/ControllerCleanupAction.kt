/*
 * Clears the controller's subscriptions, then asks its bleController to read the battery level.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import io.reactivex.functions.Action

class ControllerCleanupAction(@JvmField val controller: DelhiBleController) : Action {
  override fun run() {
    controller.disposables.clear()
    controller.bleController.readBatteryLevel()
  }
}
