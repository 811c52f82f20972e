/*
 * Wires a CPOverviewRootFragment with four dependencies: a navigator, a view model, a
 * DispatchingAndroidInjector and a PreferenceHelper. Construction stores one provider per
 * dependency. injectMembers resolves each of them once per call and assigns it to the fragment
 * through its static setter. The constructor, create and injectMembers all use the same order:
 * navigator, view model, fragment injector, preference helper.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.victory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.connectivity.navigators.overview.victory.ICPOverviewVictoryRootNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.CPOverviewVictoryRootViewModel;
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper;

import javax.inject.Provider;

public final class CPOverviewRootFragment_MembersInjector implements MembersInjector<CPOverviewRootFragment> {
  private final Provider<ICPOverviewVictoryRootNavigator> navigatorProvider;

  private final Provider<CPOverviewVictoryRootViewModel> viewModelProvider;

  /**
   * A dispatching injector over Object, used by dagger.android to inject objects whose classes
   * have injector factories registered with it.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public CPOverviewRootFragment_MembersInjector(
      Provider<ICPOverviewVictoryRootNavigator> navigatorProvider,
      Provider<CPOverviewVictoryRootViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  /**
   * Static factory that matches the constructor argument for argument.
   */
  public static MembersInjector<CPOverviewRootFragment> create(
      Provider<ICPOverviewVictoryRootNavigator> navigatorProvider,
      Provider<CPOverviewVictoryRootViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new CPOverviewRootFragment_MembersInjector(
        navigatorProvider,
        viewModelProvider,
        fragmentInjectorProvider,
        preferenceHelperProvider);
  }

  @Override
  public void injectMembers(CPOverviewRootFragment instance) {
    // Each get runs once per injectMembers call. Whether repeated injections receive the same
    // object is decided by the provider's binding, not here. A throw from any provider stops the
    // sequence and leaves the later fields unassigned.
    injectNavigator(instance, navigatorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  public static void injectNavigator(CPOverviewRootFragment instance,
      ICPOverviewVictoryRootNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModel(CPOverviewRootFragment instance,
      CPOverviewVictoryRootViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectFragmentInjector(CPOverviewRootFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  /**
   * Like the other setters, this writes the field directly, so preferenceHelper must stay
   * accessible from this package.
   */
  public static void injectPreferenceHelper(CPOverviewRootFragment instance,
      PreferenceHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
