/*
 * Injects a CPDti4Fragment with its navigator, its view model and a SingapurPreferences instance
 * stored in the field dti4Preferences. The providers are held from construction. injectMembers
 * resolves each one once, in the order navigator, view model, preferences, and writes them through
 * static setters.
 */
package de.melledor.spo.hunting.connectivity.fragments.productscards;

import dagger.MembersInjector;

import de.melledor.spo.hunting.connectivity.navigators.productscards.ICPDti4Navigator;
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPDti4ViewModel;
import de.melledor.spo.hunting.domain.preferences.SingapurPreferences;

import javax.inject.Provider;

public final class CPDti4Fragment_MembersInjector implements MembersInjector<CPDti4Fragment> {
  private final Provider<ICPDti4Navigator> navigatorProvider;

  private final Provider<CPDti4ViewModel> viewModelProvider;

  /**
   * Typed as SingapurPreferences, the same preferences type that
   * CPSingapurFragment_MembersInjector injects.
   */
  private final Provider<SingapurPreferences> dti4PreferencesProvider;

  public CPDti4Fragment_MembersInjector(
      Provider<ICPDti4Navigator> navigatorProvider,
      Provider<CPDti4ViewModel> viewModelProvider,
      Provider<SingapurPreferences> dti4PreferencesProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
    this.dti4PreferencesProvider = dti4PreferencesProvider;
  }

  public static MembersInjector<CPDti4Fragment> create(
      Provider<ICPDti4Navigator> navigatorProvider,
      Provider<CPDti4ViewModel> viewModelProvider,
      Provider<SingapurPreferences> dti4PreferencesProvider) {
    return new CPDti4Fragment_MembersInjector(
        navigatorProvider,
        viewModelProvider,
        dti4PreferencesProvider);
  }

  @Override
  public void injectMembers(CPDti4Fragment instance) {
    // A provider that fails stops the sequence, so the preferences, injected last, stay unset if
    // any earlier step throws.
    injectNavigator(instance, navigatorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectDti4Preferences(instance, dti4PreferencesProvider.get());
  }

  public static void injectNavigator(CPDti4Fragment instance, ICPDti4Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModel(CPDti4Fragment instance, CPDti4ViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Assigns the field directly, so dti4Preferences must not be private in the fragment.
   */
  public static void injectDti4Preferences(CPDti4Fragment instance,
      SingapurPreferences dti4Preferences) {
    instance.dti4Preferences = dti4Preferences;
  }
}
