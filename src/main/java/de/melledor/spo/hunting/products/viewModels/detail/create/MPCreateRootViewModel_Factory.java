/*
 * Creates MPCreateRootViewModel instances; get calls the no-argument constructor, so each call
 * yields a new, unshared view model.
 */
package de.melledor.spo.hunting.products.viewModels.detail.create;

import dagger.internal.Factory;

public final class MPCreateRootViewModel_Factory implements Factory<MPCreateRootViewModel> {
  private static final MPCreateRootViewModel_Factory INSTANCE = new MPCreateRootViewModel_Factory();

  @Override
  public MPCreateRootViewModel get() {
      return new MPCreateRootViewModel();
  }
}
