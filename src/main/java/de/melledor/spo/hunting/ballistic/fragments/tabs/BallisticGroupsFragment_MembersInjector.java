/*
 * Injects a BallisticGroupsFragment's view model, global settings and navigator. The constructor
 * or create() captures three providers. injectMembers resolves each provider once and writes the
 * value straight into a fragment field through the static inject methods, which can also be called
 * one by one. Because the fields are assigned directly, they must stay non-private and visible
 * from this package.
 */
package de.melledor.spo.hunting.ballistic.fragments.tabs;

import dagger.MembersInjector;

import de.melledor.spo.hunting.ballistic.navigation.IBallisticGroupsNavigator;
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticGroupsViewModel;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;

import javax.inject.Provider;

public final class BallisticGroupsFragment_MembersInjector implements MembersInjector<BallisticGroupsFragment> {
  private final Provider<BallisticGroupsViewModel> viewModelProvider;

  private final Provider<IGlobalSettings> settingsProvider;

  private final Provider<IBallisticGroupsNavigator> navigatorProvider;

  public BallisticGroupsFragment_MembersInjector(
      Provider<BallisticGroupsViewModel> viewModelProvider,
      Provider<IGlobalSettings> settingsProvider,
      Provider<IBallisticGroupsNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.settingsProvider = settingsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BallisticGroupsFragment> create(
      Provider<BallisticGroupsViewModel> viewModelProvider,
      Provider<IGlobalSettings> settingsProvider,
      Provider<IBallisticGroupsNavigator> navigatorProvider) {
    return new BallisticGroupsFragment_MembersInjector(
        viewModelProvider,
        settingsProvider,
        navigatorProvider);
  }

  @Override
  public void injectMembers(BallisticGroupsFragment instance) {
    // The order is view model, settings, navigator. Each call resolves anew from the providers, so
    // injecting the same fragment twice replaces all three references.
    injectViewModel(instance, viewModelProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument leaves the fragment's viewModel
   * null.
   */
  public static void injectViewModel(BallisticGroupsFragment instance,
      BallisticGroupsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSettings(BallisticGroupsFragment instance, IGlobalSettings settings) {
    instance.settings = settings;
  }

  public static void injectNavigator(BallisticGroupsFragment instance,
      IBallisticGroupsNavigator navigator) {
    instance.navigator = navigator;
  }
}
