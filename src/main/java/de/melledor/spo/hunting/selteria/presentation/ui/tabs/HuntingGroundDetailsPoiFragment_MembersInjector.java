/*
 * Wires a HuntingGroundDetailsPoiFragment with its view model and POI navigator from two Dagger
 * providers. The providers are stored once. injectMembers resolves them on every call and assigns
 * the view model before the navigator, and two static methods assign either field on its own.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.tabs;

import dagger.MembersInjector;

import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundDetailsPoiNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundDetailsPoiViewModel;

import javax.inject.Provider;

public final class HuntingGroundDetailsPoiFragment_MembersInjector implements MembersInjector<HuntingGroundDetailsPoiFragment> {
  private final Provider<HuntingGroundDetailsPoiViewModel> viewModelProvider;

  private final Provider<IHuntingGroundDetailsPoiNavigator> navigatorProvider;

  public HuntingGroundDetailsPoiFragment_MembersInjector(
      Provider<HuntingGroundDetailsPoiViewModel> viewModelProvider,
      Provider<IHuntingGroundDetailsPoiNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Builds a new injector per call. It keeps no reference to earlier injectors or fragments.
   */
  public static MembersInjector<HuntingGroundDetailsPoiFragment> create(
      Provider<HuntingGroundDetailsPoiViewModel> viewModelProvider,
      Provider<IHuntingGroundDetailsPoiNavigator> navigatorProvider) {
    return new HuntingGroundDetailsPoiFragment_MembersInjector(
        viewModelProvider,
        navigatorProvider);
  }

  @Override
  public void injectMembers(HuntingGroundDetailsPoiFragment instance) {
    // If the navigator provider throws, the view model obtained just before stays assigned.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewModel(HuntingGroundDetailsPoiFragment instance,
      HuntingGroundDetailsPoiViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(HuntingGroundDetailsPoiFragment instance,
      IHuntingGroundDetailsPoiNavigator navigator) {
    // Overwrites the navigator unconditionally, and null is accepted and stored.
    instance.navigator = navigator;
  }
}
