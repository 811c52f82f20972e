/*
 * Injects a CPSingapurFragment with its view model, navigator and SingapurPreferences. The
 * providers are captured at construction. Each injectMembers call resolves them once, in the order
 * view model, navigator, preferences, and stores the values through the static setters. The same
 * SingapurPreferences type is also injected into CPDti4Fragment.
 */
package de.melledor.spo.hunting.connectivity.fragments.productscards;

import dagger.MembersInjector;

import de.melledor.spo.hunting.connectivity.navigators.productscards.ICPSingapurNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPSingapurViewModel;
import de.melledor.spo.hunting.domain.preferences.SingapurPreferences;

import javax.inject.Provider;

public final class CPSingapurFragment_MembersInjector implements MembersInjector<CPSingapurFragment> {
  private final Provider<CPSingapurViewModel> viewModelProvider;

  private final Provider<ICPSingapurNavigator> navigatorProvider;

  private final Provider<SingapurPreferences> singapurPreferencesProvider;

  public CPSingapurFragment_MembersInjector(
      Provider<CPSingapurViewModel> viewModelProvider,
      Provider<ICPSingapurNavigator> navigatorProvider,
      Provider<SingapurPreferences> singapurPreferencesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.singapurPreferencesProvider = singapurPreferencesProvider;
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static MembersInjector<CPSingapurFragment> create(
      Provider<CPSingapurViewModel> viewModelProvider,
      Provider<ICPSingapurNavigator> navigatorProvider,
      Provider<SingapurPreferences> singapurPreferencesProvider) {
    return new CPSingapurFragment_MembersInjector(
        viewModelProvider,
        navigatorProvider,
        singapurPreferencesProvider);
  }

  @Override
  public void injectMembers(CPSingapurFragment instance) {
    // The writes run in sequence, so if a provider throws, the fields that follow it stay
    // unassigned.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectSingapurPreferences(instance, singapurPreferencesProvider.get());
  }

  public static void injectViewModel(CPSingapurFragment instance, CPSingapurViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(CPSingapurFragment instance, ICPSingapurNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Assigns directly, so singapurPreferences must stay non-private in the fragment. The method can
   * also set the preferences without going through a provider.
   */
  public static void injectSingapurPreferences(CPSingapurFragment instance,
      SingapurPreferences singapurPreferences) {
    instance.singapurPreferences = singapurPreferences;
  }
}
