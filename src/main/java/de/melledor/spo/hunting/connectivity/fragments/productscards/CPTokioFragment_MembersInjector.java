/*
 * Gives a CPTokioFragment its view model, its navigator and an ITokioPreferences implementation.
 * injectMembers asks each stored provider once, view model first and preferences last, and writes
 * the values into the fragment through static setters.
 */
package de.melledor.spo.hunting.connectivity.fragments.productscards;

import dagger.MembersInjector;

import de.melledor.spo.hunting.connectivity.navigators.productscards.ICPTokioNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPTokioViewModel;
import de.melledor.spo.hunting.domain.preferences.ITokioPreferences;

import javax.inject.Provider;

public final class CPTokioFragment_MembersInjector implements MembersInjector<CPTokioFragment> {
  private final Provider<CPTokioViewModel> viewModelProvider;

  private final Provider<ICPTokioNavigator> navigatorProvider;

  /**
   * Holds the source of the ITokioPreferences object; the fragment receives whatever
   * implementation this provider returns.
   */
  private final Provider<ITokioPreferences> tokioPreferencesProvider;

  public CPTokioFragment_MembersInjector(
      Provider<CPTokioViewModel> viewModelProvider,
      Provider<ICPTokioNavigator> navigatorProvider,
      Provider<ITokioPreferences> tokioPreferencesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.tokioPreferencesProvider = tokioPreferencesProvider;
  }

  /**
   * Wraps the constructor; the parameter order is view model, navigator, preferences.
   */
  public static MembersInjector<CPTokioFragment> create(
      Provider<CPTokioViewModel> viewModelProvider,
      Provider<ICPTokioNavigator> navigatorProvider,
      Provider<ITokioPreferences> tokioPreferencesProvider) {
    return new CPTokioFragment_MembersInjector(
        viewModelProvider,
        navigatorProvider,
        tokioPreferencesProvider);
  }

  @Override
  public void injectMembers(CPTokioFragment instance) {
    // If any provider throws, the later fields are left unset.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectTokioPreferences(instance, tokioPreferencesProvider.get());
  }

  public static void injectViewModel(CPTokioFragment instance, CPTokioViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(CPTokioFragment instance, ICPTokioNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Assigns the field directly, so tokioPreferences must stay visible inside this package.
   */
  public static void injectTokioPreferences(CPTokioFragment instance,
      ITokioPreferences tokioPreferences) {
    instance.tokioPreferences = tokioPreferences;
  }
}
