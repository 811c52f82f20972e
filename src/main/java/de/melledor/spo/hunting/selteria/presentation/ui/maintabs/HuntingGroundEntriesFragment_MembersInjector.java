/*
 * Wires a HuntingGroundEntriesFragment with its navigator and view model, each pulled from its own
 * Dagger provider. The providers are stored at construction. injectMembers resolves both and
 * assigns them, navigator first, and the static helpers let callers assign either field alone.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.maintabs;

import dagger.MembersInjector;

import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundEntriesNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundEntriesViewModel;

import javax.inject.Provider;

public final class HuntingGroundEntriesFragment_MembersInjector implements MembersInjector<HuntingGroundEntriesFragment> {
  private final Provider<IHuntingGroundEntriesNavigator> navigatorProvider;

  private final Provider<HuntingGroundEntriesViewModel> viewModelProvider;

  public HuntingGroundEntriesFragment_MembersInjector(
      Provider<IHuntingGroundEntriesNavigator> navigatorProvider,
      Provider<HuntingGroundEntriesViewModel> viewModelProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HuntingGroundEntriesFragment> create(
      Provider<IHuntingGroundEntriesNavigator> navigatorProvider,
      Provider<HuntingGroundEntriesViewModel> viewModelProvider) {
    return new HuntingGroundEntriesFragment_MembersInjector(navigatorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(HuntingGroundEntriesFragment instance) {
    // The order is navigator, then view model. If the view model provider throws, the navigator
    // has already been set on the fragment.
    injectNavigator(instance, navigatorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectNavigator(HuntingGroundEntriesFragment instance,
      IHuntingGroundEntriesNavigator navigator) {
    // Plain field assignment with no null check, so passing null clears the navigator.
    instance.navigator = navigator;
  }

  public static void injectViewModel(HuntingGroundEntriesFragment instance,
      HuntingGroundEntriesViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
