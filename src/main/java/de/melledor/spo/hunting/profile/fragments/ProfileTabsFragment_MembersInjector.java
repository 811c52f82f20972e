/*
 * Sets the dispatching injector and the ProfileTabsViewModel on a ProfileTabsFragment, fetching
 * each from its provider when injectMembers runs. Create builds this injector from the two
 * providers. Each static method assigns one field directly, so those fields must not be private in
 * ProfileTabsFragment.
 */
package de.melledor.spo.hunting.profile.fragments;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.profile.viewmodels.ProfileTabsViewModel;

import javax.inject.Provider;

public final class ProfileTabsFragment_MembersInjector
        implements MembersInjector<ProfileTabsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  private final Provider<ProfileTabsViewModel> viewModelProvider;

  public ProfileTabsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ProfileTabsViewModel> viewModelProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProfileTabsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ProfileTabsViewModel> viewModelProvider) {
    return new ProfileTabsFragment_MembersInjector(fragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ProfileTabsFragment instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectFragmentInjector(ProfileTabsFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  /**
   * Nothing here checks the view model for null.
   */
  public static void injectViewModel(ProfileTabsFragment instance, ProfileTabsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
