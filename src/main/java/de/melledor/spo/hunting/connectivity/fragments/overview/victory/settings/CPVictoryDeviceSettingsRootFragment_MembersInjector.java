/*
 * Wires a CPVictoryDeviceSettingsRootFragment with a view model, a navigator and a
 * DispatchingAndroidInjector. Construction stores the three providers. injectMembers takes one
 * value from each, view model first, then navigator, then fragment injector, and writes each into
 * the fragment through its static setter.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.victory.settings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.connectivity.navigators.overview.victory.settings.ICPVictoryDeviceSettingsRootNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.settings.CPVictoryDeviceSettingsRootViewModel;

import javax.inject.Provider;

public final class CPVictoryDeviceSettingsRootFragment_MembersInjector implements MembersInjector<CPVictoryDeviceSettingsRootFragment> {
  private final Provider<CPVictoryDeviceSettingsRootViewModel> viewModelProvider;

  private final Provider<ICPVictoryDeviceSettingsRootNavigator> navigatorProvider;

  /**
   * A dispatching injector over Object; dagger.android uses it to inject instances of classes that
   * have injector factories registered in it.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public CPVictoryDeviceSettingsRootFragment_MembersInjector(
      Provider<CPVictoryDeviceSettingsRootViewModel> viewModelProvider,
      Provider<ICPVictoryDeviceSettingsRootNavigator> navigatorProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  /**
   * Takes the same parameters, in the same order, as the constructor.
   */
  public static MembersInjector<CPVictoryDeviceSettingsRootFragment> create(
      Provider<CPVictoryDeviceSettingsRootViewModel> viewModelProvider,
      Provider<ICPVictoryDeviceSettingsRootNavigator> navigatorProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    return new CPVictoryDeviceSettingsRootFragment_MembersInjector(
        viewModelProvider,
        navigatorProvider,
        fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(CPVictoryDeviceSettingsRootFragment instance) {
    // The writes happen one after another, so a provider that throws leaves every later field
    // unset, including the fragment injector.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectViewModel(CPVictoryDeviceSettingsRootFragment instance,
      CPVictoryDeviceSettingsRootViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(CPVictoryDeviceSettingsRootFragment instance,
      ICPVictoryDeviceSettingsRootNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Assigns directly, so fragmentInjector must remain visible from this package. As with the other
   * setters, it can be used on its own.
   */
  public static void injectFragmentInjector(CPVictoryDeviceSettingsRootFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
