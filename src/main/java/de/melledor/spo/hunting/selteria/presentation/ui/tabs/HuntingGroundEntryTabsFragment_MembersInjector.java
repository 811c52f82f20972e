/*
 * Injects a HuntingGroundEntryTabsFragment with a DispatchingAndroidInjector, its view model and
 * its navigator, each drawn from a Dagger provider. The constructor and create keep the providers.
 * injectMembers resolves them once per call, dispatching injector first, and assigns each to the
 * fragment. The dispatching injector lets the fragment pass further objects into dagger.android
 * for injection by runtime class, so it is an injector rather than a finished dependency.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.tabs;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundEntryTabsNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundEntryTabsViewModel;

import javax.inject.Provider;

public final class HuntingGroundEntryTabsFragment_MembersInjector implements MembersInjector<HuntingGroundEntryTabsFragment> {
  /**
   * Typed for Object, so the injector it yields accepts instances of any class. A class with no
   * bound injector factory is rejected when inject is called, not here.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<HuntingGroundEntryTabsViewModel> viewModelProvider;

  private final Provider<IHuntingGroundEntryTabsNavigator> navigatorProvider;

  public HuntingGroundEntryTabsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<HuntingGroundEntryTabsViewModel> viewModelProvider,
      Provider<IHuntingGroundEntryTabsNavigator> navigatorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<HuntingGroundEntryTabsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<HuntingGroundEntryTabsViewModel> viewModelProvider,
      Provider<IHuntingGroundEntryTabsNavigator> navigatorProvider) {
    return new HuntingGroundEntryTabsFragment_MembersInjector(
        fragmentInjectorProvider,
        viewModelProvider,
        navigatorProvider);
  }

  @Override
  public void injectMembers(HuntingGroundEntryTabsFragment instance) {
    // The order is injector, view model, navigator. An exception partway leaves the earlier fields
    // assigned.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectFragmentInjector(HuntingGroundEntryTabsFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectViewModel(HuntingGroundEntryTabsFragment instance,
      HuntingGroundEntryTabsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(HuntingGroundEntryTabsFragment instance,
      IHuntingGroundEntryTabsNavigator navigator) {
    instance.navigator = navigator;
  }
}
