/*
 * Sets CalculationAdvertisementFragment's viewModel field from a Provider of
 * AdvertisementViewModel. The constructor and create only store the provider. On every call,
 * injectMembers asks it for a value and passes it to injectViewModel, which assigns the field
 * directly and can also be used without an injector instance.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations;

import dagger.MembersInjector;

import de.melledor.spo.hunting.ballistic.viewmodels.calculations.AdvertisementViewModel;

import javax.inject.Provider;

public final class CalculationAdvertisementFragment_MembersInjector
        implements MembersInjector<CalculationAdvertisementFragment>
{
  private final Provider<AdvertisementViewModel> viewModelProvider;

  public CalculationAdvertisementFragment_MembersInjector(
      Provider<AdvertisementViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CalculationAdvertisementFragment> create(
      Provider<AdvertisementViewModel> viewModelProvider) {
    return new CalculationAdvertisementFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CalculationAdvertisementFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CalculationAdvertisementFragment instance,
      AdvertisementViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
