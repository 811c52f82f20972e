/*
 * Supplies a DeviceMediaPickerViewModel to Dagger by reading the connected product service from
 * its provider inside get. Each call constructs a new view model around whatever that provider
 * returns.
 */
package de.melledor.spo.hunting.diary.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.diary.viewmodels.DeviceMediaPickerViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedConnFactory

import javax.inject.Provider

class DeviceMediaPickerModule_ProvideViewModelFactory(
  @JvmField val module: DeviceMediaPickerModule,
  connectedProductService: DataModule_ProvidesCachedConnFactory
) : Factory<DeviceMediaPickerViewModel> {
  /**
   * The concrete cached connection factory is held as a Provider of the interface, so get depends
   * only on IConnectedProductService.
   */
  @JvmField val connectedProductService: Provider<IConnectedProductService> = connectedProductService

  public override fun `get`(): DeviceMediaPickerViewModel =
      DeviceMediaPickerViewModel(connectedProductService.get())
}
