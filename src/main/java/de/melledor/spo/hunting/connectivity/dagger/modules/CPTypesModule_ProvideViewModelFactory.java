/*
 * Supplies CPTypesViewModel instances to Dagger.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.viewModels.CPTypesViewModel;

public final class CPTypesModule_ProvideViewModelFactory implements Factory {
  public final CPTypesModule module;

  public CPTypesModule_ProvideViewModelFactory(CPTypesModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // The stored module is not consulted; every call constructs a fresh view model with no
    // arguments.
    return new CPTypesViewModel();
  }
}
