/*
 * Builds CPRootViewModel instances for Dagger from eight injected providers. The constructor only
 * stores the providers, and nothing is requested from them until get(). get() pulls one value from
 * each, in constructor parameter order, and passes them to a new CPRootViewModel. Each get() call
 * constructs a fresh view model. Whether the dependencies themselves are new or shared is decided
 * by the providers, not by this class.
 */
package de.melledor.spo.hunting.connectivity.viewModels;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.bluetooth.products.shanghai.IShanghaiBleController;
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager;
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager;
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService;
import de.melledor.spo.hunting.shared.dagger.interfaces.ILegacyBluetoothConnector;

import javax.inject.Provider;

/**
 * Implements Factory, which extends the javax.inject Provider, so this object can itself be
 * injected where a Provider<CPRootViewModel> is expected.
 */
public final class CPRootViewModel_Factory implements Factory<CPRootViewModel> {
  /**
   * Fields are public final and set once in the constructor. They keep the provider, not a
   * resolved instance, so each get() asks it again.
   */
  public final Provider<IConnectedProductService> connectedProductServiceProvider;

  public final Provider<ILegacyBluetoothConnector> bluetoothConnectorProvider;

  public final Provider<ICPSingapurConnectionManager> singapurConnectionManagerProvider;

  public final Provider<ICPDti4ConnectionManager> dti4ConnectionManagerProvider;

  public final Provider<ICPDelhiConnectionManager> delhiConnectionManagerProvider;

  public final Provider<IShanghaiBleController> shanghaiBleControllerProvider;

  public final Provider<ICPSentosaConnectionManager> sentosaConnectionManagerProvider;

  public final Provider<ICPTokioConnectionManager> tokioConnectionManagerProvider;

  public CPRootViewModel_Factory(
      Provider<IConnectedProductService> connectedProductServiceProvider,
      Provider<ILegacyBluetoothConnector> bluetoothConnectorProvider,
      Provider<ICPSingapurConnectionManager> singapurConnectionManagerProvider,
      Provider<ICPDti4ConnectionManager> dti4ConnectionManagerProvider,
      Provider<ICPDelhiConnectionManager> delhiConnectionManagerProvider,
      Provider<IShanghaiBleController> shanghaiBleControllerProvider,
      Provider<ICPSentosaConnectionManager> sentosaConnectionManagerProvider,
      Provider<ICPTokioConnectionManager> tokioConnectionManagerProvider) {
    this.connectedProductServiceProvider = connectedProductServiceProvider;
    this.bluetoothConnectorProvider = bluetoothConnectorProvider;
    this.singapurConnectionManagerProvider = singapurConnectionManagerProvider;
    this.dti4ConnectionManagerProvider = dti4ConnectionManagerProvider;
    this.delhiConnectionManagerProvider = delhiConnectionManagerProvider;
    this.shanghaiBleControllerProvider = shanghaiBleControllerProvider;
    this.sentosaConnectionManagerProvider = sentosaConnectionManagerProvider;
    this.tokioConnectionManagerProvider = tokioConnectionManagerProvider;
  }

  /**
   * Java evaluates arguments left to right, so connectedProductServiceProvider.get() runs first
   * and tokioConnectionManagerProvider.get() last. The arguments are positional, so their order
   * must follow the CPRootViewModel constructor, and a provider that throws stops the
   * construction.
   */
  @Override
  public CPRootViewModel get() {
    return new CPRootViewModel(
        connectedProductServiceProvider.get(),
        bluetoothConnectorProvider.get(),
        singapurConnectionManagerProvider.get(),
        dti4ConnectionManagerProvider.get(),
        delhiConnectionManagerProvider.get(),
        shanghaiBleControllerProvider.get(),
        sentosaConnectionManagerProvider.get(),
        tokioConnectionManagerProvider.get());
  }
}
