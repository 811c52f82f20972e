/*
 * Creates a SelteRiaSearchViewModel on each get call from two providers, an ISelteRiaService and a
 * NetworkHelper, both stored by the constructor.
 */
package de.melledor.spo.hunting.diary.activities.viewModel;

import dagger.internal.Factory;

import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService;
import de.melledor.spo.hunting.shared.helpers.NetworkHelper;

import javax.inject.Provider;

/**
 * Dagger factory type registered for the SelteRiaSearch view model.
 */
public final class SelteRiaSearchViewModel_Factory implements Factory {
  public final Provider<ISelteRiaService> selteRiaServiceProvider;

  public final Provider<NetworkHelper> networkHelperProvider;

  public SelteRiaSearchViewModel_Factory(
      Provider<ISelteRiaService> selteRiaServiceProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.selteRiaServiceProvider = selteRiaServiceProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public Object get() {
    // The argument order must match the view model constructor: service first, network helper
    // second. Both providers are queried on every call.
    return new SelteRiaSearchViewModel(selteRiaServiceProvider.get(), networkHelperProvider.get());
  }
}
