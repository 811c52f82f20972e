/*
 * Injects the navigator and view model of a HuntingGroundSharedEntriesFragment from two Dagger
 * providers. create and the constructor only keep the providers. Values are fetched when
 * injectMembers runs, once per provider per call, and written straight to the fragment's fields.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.maintabs;

import dagger.MembersInjector;

import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundSharedEntriesNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundSharedEntriesViewModel;

import javax.inject.Provider;

public final class HuntingGroundSharedEntriesFragment_MembersInjector implements MembersInjector<HuntingGroundSharedEntriesFragment> {
  private final Provider<IHuntingGroundSharedEntriesNavigator> navigatorProvider;

  private final Provider<HuntingGroundSharedEntriesViewModel> viewModelProvider;

  public HuntingGroundSharedEntriesFragment_MembersInjector(
      Provider<IHuntingGroundSharedEntriesNavigator> navigatorProvider,
      Provider<HuntingGroundSharedEntriesViewModel> viewModelProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<HuntingGroundSharedEntriesFragment> create(
      Provider<IHuntingGroundSharedEntriesNavigator> navigatorProvider,
      Provider<HuntingGroundSharedEntriesViewModel> viewModelProvider) {
    return new HuntingGroundSharedEntriesFragment_MembersInjector(
        navigatorProvider,
        viewModelProvider);
  }

  @Override
  public void injectMembers(HuntingGroundSharedEntriesFragment instance) {
    // The navigator is resolved and assigned before the view model. A failure in the view model
    // provider leaves the fragment with only its navigator set.
    injectNavigator(instance, navigatorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectNavigator(HuntingGroundSharedEntriesFragment instance,
      IHuntingGroundSharedEntriesNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModel(HuntingGroundSharedEntriesFragment instance,
      HuntingGroundSharedEntriesViewModel viewModel) {
    // Replaces any existing view model. Nothing checks whether the fragment was already injected.
    instance.viewModel = viewModel;
  }
}
