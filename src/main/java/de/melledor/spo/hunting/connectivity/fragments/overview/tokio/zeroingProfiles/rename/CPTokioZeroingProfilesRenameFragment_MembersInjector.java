/*
 * Injects a CPTokioZeroingProfilesRenameFragment with a dagger.android DispatchingAndroidInjector,
 * its navigator and its view model. The providers are kept from construction. injectMembers asks
 * each one once and writes the value into the fragment's field through a static setter: fragment
 * injector first, then navigator, then view model.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles.rename;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.zeroingProfiles.ICPTokioZeroingProfilesRenameNavigator;
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles.CPTokioZeroingProfilesRenameViewModel;

import javax.inject.Provider;

public final class CPTokioZeroingProfilesRenameFragment_MembersInjector implements MembersInjector<CPTokioZeroingProfilesRenameFragment> {
  /**
   * A dispatching injector over Object, which dagger.android uses to inject instances of classes
   * that have injector factories registered in it.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<ICPTokioZeroingProfilesRenameNavigator> navigatorProvider;

  private final Provider<CPTokioZeroingProfilesRenameViewModel> viewModelProvider;

  public CPTokioZeroingProfilesRenameFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ICPTokioZeroingProfilesRenameNavigator> navigatorProvider,
      Provider<CPTokioZeroingProfilesRenameViewModel> viewModelProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CPTokioZeroingProfilesRenameFragment> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ICPTokioZeroingProfilesRenameNavigator> navigatorProvider,
      Provider<CPTokioZeroingProfilesRenameViewModel> viewModelProvider) {
    return new CPTokioZeroingProfilesRenameFragment_MembersInjector(
        fragmentInjectorProvider,
        navigatorProvider,
        viewModelProvider);
  }

  @Override
  public void injectMembers(CPTokioZeroingProfilesRenameFragment instance) {
    // The order matters only on failure: a provider that throws leaves the later fields unset.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Assigns the field directly, so the field must not be private, because this class reaches it
   * from the same package. It can be used on its own, for example to replace just the injector.
   */
  public static void injectFragmentInjector(CPTokioZeroingProfilesRenameFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectNavigator(CPTokioZeroingProfilesRenameFragment instance,
      ICPTokioZeroingProfilesRenameNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModel(CPTokioZeroingProfilesRenameFragment instance,
      CPTokioZeroingProfilesRenameViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
