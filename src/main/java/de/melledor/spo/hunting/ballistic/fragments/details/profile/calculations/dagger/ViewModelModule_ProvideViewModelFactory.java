/*
 * Dagger factory that hands out the BallisticTabsViewModel stored in a ViewModelModule field;
 * every get() returns that same stored object instead of building a new one.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticTabsViewModel;

public final class ViewModelModule_ProvideViewModelFactory implements Factory<BallisticTabsViewModel> {
  public final ViewModelModule module;

  public ViewModelModule_ProvideViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public final BallisticTabsViewModel get() {
    BallisticTabsViewModel tabsViewModel = module.tabsViewModel;
    // Throws if the module's field is null, because a provides binding may not yield null.
    Preconditions.checkNotNullFromProvides(tabsViewModel);
    return tabsViewModel;
  }
}
