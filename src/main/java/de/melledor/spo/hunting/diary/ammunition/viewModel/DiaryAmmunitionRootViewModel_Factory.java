/*
 * Dagger factory that builds a DiaryAmmunitionRootViewModel on each get call. It takes the
 * ballistic data provider from its Provider at that moment.
 */
package de.melledor.spo.hunting.diary.ammunition.viewModel;

import dagger.internal.Factory;

import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider;

import javax.inject.Provider;

public final class DiaryAmmunitionRootViewModel_Factory
  implements Factory<DiaryAmmunitionRootViewModel>
{
  public final Provider<IBallisticDataProvider> ballisticDataProviderProvider;

  public DiaryAmmunitionRootViewModel_Factory(
      Provider<IBallisticDataProvider> ballisticDataProviderProvider)
  {
    this.ballisticDataProviderProvider = ballisticDataProviderProvider;
  }

  @Override
  public final DiaryAmmunitionRootViewModel get()
  {
    // Each call creates a fresh instance; any reuse depends on how the component wraps this
    // factory.
    return new DiaryAmmunitionRootViewModel(ballisticDataProviderProvider.get());
  }
}
