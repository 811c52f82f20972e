/*
 * Wires a CPShanghaiFragment with its navigator, its view model and ShanghaiPreferences. The
 * constructor stores one provider per dependency. injectMembers resolves each once, in the order
 * navigator, view model, preferences, and assigns the results through static setters. Instances
 * made by CPShanghaiFragment_Factory get none of these fields from that factory; this injector
 * supplies them.
 */
package de.melledor.spo.hunting.connectivity.fragments.productscards;

import dagger.MembersInjector;

import de.melledor.spo.hunting.connectivity.navigators.productscards.ICPShanghaiNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPShanghaiViewModel;
import de.melledor.spo.hunting.domain.preferences.ShanghaiPreferences;

import javax.inject.Provider;

public final class CPShanghaiFragment_MembersInjector implements MembersInjector<CPShanghaiFragment> {
  private final Provider<ICPShanghaiNavigator> navigatorProvider;

  private final Provider<CPShanghaiViewModel> viewModelProvider;

  private final Provider<ShanghaiPreferences> shanghaiPreferencesProvider;

  public CPShanghaiFragment_MembersInjector(
      Provider<ICPShanghaiNavigator> navigatorProvider,
      Provider<CPShanghaiViewModel> viewModelProvider,
      Provider<ShanghaiPreferences> shanghaiPreferencesProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
    this.shanghaiPreferencesProvider = shanghaiPreferencesProvider;
  }

  /**
   * Matches the constructor's parameters and their order.
   */
  public static MembersInjector<CPShanghaiFragment> create(
      Provider<ICPShanghaiNavigator> navigatorProvider,
      Provider<CPShanghaiViewModel> viewModelProvider,
      Provider<ShanghaiPreferences> shanghaiPreferencesProvider) {
    return new CPShanghaiFragment_MembersInjector(
        navigatorProvider,
        viewModelProvider,
        shanghaiPreferencesProvider);
  }

  @Override
  public void injectMembers(CPShanghaiFragment instance) {
    // A provider that throws halts the sequence and leaves the fields after it unassigned.
    injectNavigator(instance, navigatorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectShanghaiPreferences(instance, shanghaiPreferencesProvider.get());
  }

  public static void injectNavigator(CPShanghaiFragment instance, ICPShanghaiNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModel(CPShanghaiFragment instance, CPShanghaiViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Writes the field directly, so shanghaiPreferences must be accessible from this package. It can
   * be called alone to set only the preferences.
   */
  public static void injectShanghaiPreferences(CPShanghaiFragment instance,
      ShanghaiPreferences shanghaiPreferences) {
    instance.shanghaiPreferences = shanghaiPreferences;
  }
}
