/*
 * Sets AsvChartFragment's viewModel field from a Provider. The constructor and create only store
 * the provider. On each call, injectMembers asks the provider for a value and passes it to the
 * static injectViewModel, which assigns the public field directly.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations;

import dagger.MembersInjector;

import de.melledor.spo.hunting.ballistic.viewmodels.AsvChartViewModel;

import javax.inject.Provider;

public final class AsvChartFragment_MembersInjector
        implements MembersInjector<AsvChartFragment>
{
  private final Provider<AsvChartViewModel> viewModelProvider;

  public AsvChartFragment_MembersInjector(Provider<AsvChartViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AsvChartFragment> create(
      Provider<AsvChartViewModel> viewModelProvider) {
    return new AsvChartFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AsvChartFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AsvChartFragment instance, AsvChartViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
