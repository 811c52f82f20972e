/*
 * Fills the navigator and view model fields of an existing HuntingGroundMapCreateAreaFragment.
 * injectMembers pulls one value from each provider and assigns it through the static inject
 * methods, which also work alone for a single field. Assignment is direct, so the fragment's
 * fields must be accessible from this package.
 */
package de.melledor.spo.hunting.selteria.presentation.ui;

import dagger.MembersInjector;

import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMapCreateAreaNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMapCreateAreaViewModel;

import javax.inject.Provider;

public final class HuntingGroundMapCreateAreaFragment_MembersInjector implements MembersInjector<HuntingGroundMapCreateAreaFragment> {
  /**
   * The navigator provider may itself need the fragment. It is only queried inside injectMembers,
   * after the fragment exists.
   */
  private final Provider<IHuntingGroundMapCreateAreaNavigator> navigatorProvider;

  private final Provider<HuntingGroundMapCreateAreaViewModel> viewModelProvider;

  public HuntingGroundMapCreateAreaFragment_MembersInjector(
      Provider<IHuntingGroundMapCreateAreaNavigator> navigatorProvider,
      Provider<HuntingGroundMapCreateAreaViewModel> viewModelProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * A static factory that only forwards both providers to the constructor.
   */
  public static MembersInjector<HuntingGroundMapCreateAreaFragment> create(
      Provider<IHuntingGroundMapCreateAreaNavigator> navigatorProvider,
      Provider<HuntingGroundMapCreateAreaViewModel> viewModelProvider) {
    return new HuntingGroundMapCreateAreaFragment_MembersInjector(
        navigatorProvider,
        viewModelProvider);
  }

  @Override
  public void injectMembers(HuntingGroundMapCreateAreaFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectNavigator(HuntingGroundMapCreateAreaFragment instance,
      IHuntingGroundMapCreateAreaNavigator navigator) {
    // Plain assignment with no null check, so a null argument is stored as-is.
    instance.navigator = navigator;
  }

  public static void injectViewModel(HuntingGroundMapCreateAreaFragment instance,
      HuntingGroundMapCreateAreaViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
