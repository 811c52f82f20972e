/*
 * Creates a new SelteRiaPoisSelectionViewModel for each get call, passing it the ISelteRiaService
 * the stored provider returns.
 */
package de.melledor.spo.hunting.diary.activities.viewModel;

import dagger.internal.Factory;

import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService;

import javax.inject.Provider;

/**
 * Dagger factory type registered for the SelteRiaPoisSelection view model.
 */
public final class SelteRiaPoisSelectionViewModel_Factory implements Factory {
  public final Provider<ISelteRiaService> selteRiaServiceProvider;

  public SelteRiaPoisSelectionViewModel_Factory(Provider<ISelteRiaService> selteRiaServiceProvider) {
    this.selteRiaServiceProvider = selteRiaServiceProvider;
  }

  @Override
  public Object get() {
    // The service is looked up on every call, so whether consecutive view models share it depends
    // on the provider.
    return new SelteRiaPoisSelectionViewModel(selteRiaServiceProvider.get());
  }
}
