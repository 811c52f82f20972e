/*
 * Populates a HuntingGroundDetailsInfoFragment with a view model, global settings and a
 * map-details navigator, each taken from its own Dagger provider. The injector holds the providers
 * and resolves them only inside injectMembers, once per call. It assigns the view model, then the
 * settings, then the navigator. Static per-field methods do the same writes for values supplied by
 * the caller.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.tabs;

import dagger.MembersInjector;

import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMapDetailsNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsInfoViewModel;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;

import javax.inject.Provider;

public final class HuntingGroundDetailsInfoFragment_MembersInjector implements MembersInjector<HuntingGroundDetailsInfoFragment> {
  private final Provider<HuntingGroundDetailsInfoViewModel> viewModelProvider;

  /**
   * Typed by the shared IGlobalSettings interface. The fragment receives the value in its settings
   * field.
   */
  private final Provider<IGlobalSettings> settingsProvider;

  private final Provider<IHuntingGroundMapDetailsNavigator> navigatorProvider;

  public HuntingGroundDetailsInfoFragment_MembersInjector(
      Provider<HuntingGroundDetailsInfoViewModel> viewModelProvider,
      Provider<IGlobalSettings> settingsProvider,
      Provider<IHuntingGroundMapDetailsNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.settingsProvider = settingsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Returns a fresh injector over the given providers.
   */
  public static MembersInjector<HuntingGroundDetailsInfoFragment> create(
      Provider<HuntingGroundDetailsInfoViewModel> viewModelProvider,
      Provider<IGlobalSettings> settingsProvider,
      Provider<IHuntingGroundMapDetailsNavigator> navigatorProvider) {
    return new HuntingGroundDetailsInfoFragment_MembersInjector(
        viewModelProvider,
        settingsProvider,
        navigatorProvider);
  }

  @Override
  public void injectMembers(HuntingGroundDetailsInfoFragment instance) {
    // Three lookups in a fixed order. An exception from a later provider leaves the earlier fields
    // assigned.
    injectViewModel(instance, viewModelProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewModel(HuntingGroundDetailsInfoFragment instance,
      HuntingGroundDetailsInfoViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSettings(HuntingGroundDetailsInfoFragment instance,
      IGlobalSettings settings) {
    instance.settings = settings;
  }

  public static void injectNavigator(HuntingGroundDetailsInfoFragment instance,
      IHuntingGroundMapDetailsNavigator navigator) {
    // Uses the same navigator type, IHuntingGroundMapDetailsNavigator, as the details map fragment
    // injector.
    instance.navigator = navigator;
  }
}
