/*
 * Creates a ShanghaiBleController on each get() call from five providers: app Context, Bluetooth
 * controller, global connection checker, Shanghai command builder and firmware provider. The
 * constructor takes three of them as concrete factory types and stores all five as plain
 * providers. Each get() asks every provider once, in constructor argument order.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai;

import android.content.Context;

import dagger.internal.Factory;

import de.melledor.spo.hunting.ble.utils.controller.IBluetoothController;
import de.melledor.spo.hunting.connectivity.bluetooth.BleGlobalConnectionChecker;
import de.melledor.spo.hunting.connectivity.bluetooth.BleGlobalConnectionChecker_Factory;
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory;
import de.melledor.spo.hunting.shared.data.database.providers.ShanghaiFirmwareProvider;

import javax.inject.Provider;

public final class ShanghaiBleController_Factory implements Factory<ShanghaiBleController> {
  public final Provider<Context> appProvider;

  public final Provider<IBluetoothController> bluetoothControllerProvider;

  public final Provider<BleGlobalConnectionChecker> bleGlobalConnectionCheckerProvider;

  public final Provider<ICPShanghaiCommandBuilder> commandBuilderProvider;

  public final Provider<ShanghaiFirmwareProvider> firmwareProvider;

  @SuppressWarnings("unchecked")
  public ShanghaiBleController_Factory(AppModule_AppContextFactory appProvider,
      Provider<IBluetoothController> bluetoothControllerProvider,
      BleGlobalConnectionChecker_Factory bleGlobalConnectionCheckerProvider,
      CPShanghaiCommandBuilder_Factory commandBuilderProvider,
      Provider<ShanghaiFirmwareProvider> firmwareProvider) {
    this.appProvider = appProvider;
    this.bluetoothControllerProvider = bluetoothControllerProvider;
    this.bleGlobalConnectionCheckerProvider = bleGlobalConnectionCheckerProvider;
    // The command builder factory is cast through the raw Provider type before it is stored. This
    // unchecked conversion is why the constructor carries @SuppressWarnings("unchecked").
    this.commandBuilderProvider = (Provider<ICPShanghaiCommandBuilder>) (Provider) commandBuilderProvider;
    this.firmwareProvider = firmwareProvider;
  }

  @Override
  public final ShanghaiBleController get() {
    // Values are taken at call time, so each new controller receives whatever each provider
    // returns at that moment.
    return new ShanghaiBleController(appProvider.get(), bluetoothControllerProvider.get(), bleGlobalConnectionCheckerProvider.get(), commandBuilderProvider.get(), firmwareProvider.get());
  }
}
