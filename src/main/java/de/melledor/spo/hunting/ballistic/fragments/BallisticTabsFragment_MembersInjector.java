/*
 * Dagger members injector for BallisticTabsFragment, holding providers for its view model and its
 * fragment injector. injectMembers takes one value from each provider and writes it into the
 * matching public field, view model first, through static helpers that also work on their own.
 * create returns the same object as the constructor.
 */
package de.melledor.spo.hunting.ballistic.fragments;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticMainTabsViewModel;

import javax.inject.Provider;

public final class BallisticTabsFragment_MembersInjector implements MembersInjector<BallisticTabsFragment> {
  private final Provider<BallisticMainTabsViewModel> viewModelProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public BallisticTabsFragment_MembersInjector(
      Provider<BallisticMainTabsViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<BallisticTabsFragment> create(
      Provider<BallisticMainTabsViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    return new BallisticTabsFragment_MembersInjector(viewModelProvider, fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BallisticTabsFragment instance) {
    // Both values come from get on every call, so each injection may receive new or shared
    // instances depending on the bindings' scopes.
    injectViewModel(instance, viewModelProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectViewModel(BallisticTabsFragment instance,
      BallisticMainTabsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectFragmentInjector(BallisticTabsFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
