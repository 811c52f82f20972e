/*
 * Sets the view model and navigator fields of an existing HuntingGroundPoiEditFragment from two
 * providers when injectMembers runs. The static inject methods do the assignments and can also be
 * called on their own. Because they write the fields directly, those fields must not be private.
 */
package de.melledor.spo.hunting.selteria.presentation.ui;

import dagger.MembersInjector;

import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundPoiEditNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundPoiEditViewModel;

import javax.inject.Provider;

public final class HuntingGroundPoiEditFragment_MembersInjector implements MembersInjector<HuntingGroundPoiEditFragment> {
  /**
   * Providers are stored, so values are resolved only at injection time and follow each provider's
   * scope.
   */
  private final Provider<HuntingGroundPoiEditViewModel> viewModelProvider;

  private final Provider<IHuntingGroundPoiEditNavigator> navigatorProvider;

  public HuntingGroundPoiEditFragment_MembersInjector(
      Provider<HuntingGroundPoiEditViewModel> viewModelProvider,
      Provider<IHuntingGroundPoiEditNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<HuntingGroundPoiEditFragment> create(
      Provider<HuntingGroundPoiEditViewModel> viewModelProvider,
      Provider<IHuntingGroundPoiEditNavigator> navigatorProvider) {
    return new HuntingGroundPoiEditFragment_MembersInjector(viewModelProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(HuntingGroundPoiEditFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectViewModel(HuntingGroundPoiEditFragment instance,
      HuntingGroundPoiEditViewModel viewModel) {
    // Plain assignment with no null check, so a null argument leaves the field null.
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(HuntingGroundPoiEditFragment instance,
      IHuntingGroundPoiEditNavigator navigator) {
    instance.navigator = navigator;
  }
}
