/*
 * Supplies MPCreateRootViewModel instances to the injection graph; each get call builds a new one
 * with the no-argument constructor, so this factory never shares an instance between callers.
 */
package de.melledor.spo.hunting.products.dagger.modules;

import dagger.internal.Factory;

import de.melledor.spo.hunting.products.viewModels.detail.create.MPCreateRootViewModel;

public final class MyProductsCreateRootModule_ProviderViewModelFactory implements Factory<MPCreateRootViewModel> {
  public final MyProductsCreateRootModule module;

  public MyProductsCreateRootModule_ProviderViewModelFactory(MyProductsCreateRootModule module) {
    this.module = module;
  }

  @Override
  public MPCreateRootViewModel get() {
      return new MPCreateRootViewModel();
  }
}
