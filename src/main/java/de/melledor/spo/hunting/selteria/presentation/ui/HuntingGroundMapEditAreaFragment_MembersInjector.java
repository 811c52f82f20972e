/*
 * Fills the view model, navigator and analitycsProvider fields of an existing
 * HuntingGroundMapEditAreaFragment. injectMembers fetches one value from each provider and writes
 * it through the static inject methods, which can also be called individually. The fields are
 * assigned directly, so they must not be private.
 */
package de.melledor.spo.hunting.selteria.presentation.ui;

import dagger.MembersInjector;

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider;
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMapEditAreaNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMapEditAreaViewModel;

import javax.inject.Provider;

public final class HuntingGroundMapEditAreaFragment_MembersInjector implements MembersInjector<HuntingGroundMapEditAreaFragment> {
  /**
   * Providers are held instead of values, so each injectMembers call gets results according to
   * each provider's scope.
   */
  private final Provider<HuntingGroundMapEditAreaViewModel> viewModelProvider;

  private final Provider<IHuntingGroundMapEditAreaNavigator> navigatorProvider;

  /**
   * The field and method names use the spelling analitycs, and the fragment's field must match
   * that spelling exactly.
   */
  private final Provider<IAnalyticsProvider> analitycsProviderProvider;

  public HuntingGroundMapEditAreaFragment_MembersInjector(
      Provider<HuntingGroundMapEditAreaViewModel> viewModelProvider,
      Provider<IHuntingGroundMapEditAreaNavigator> navigatorProvider,
      Provider<IAnalyticsProvider> analitycsProviderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.analitycsProviderProvider = analitycsProviderProvider;
  }

  /**
   * A static factory that only wraps the constructor, with arguments in the same order.
   */
  public static MembersInjector<HuntingGroundMapEditAreaFragment> create(
      Provider<HuntingGroundMapEditAreaViewModel> viewModelProvider,
      Provider<IHuntingGroundMapEditAreaNavigator> navigatorProvider,
      Provider<IAnalyticsProvider> analitycsProviderProvider) {
    return new HuntingGroundMapEditAreaFragment_MembersInjector(
        viewModelProvider,
        navigatorProvider,
        analitycsProviderProvider);
  }

  @Override
  public void injectMembers(HuntingGroundMapEditAreaFragment instance) {
    // Fields are set in the order view model, navigator, analytics. If a provider throws partway,
    // the fields before it are already overwritten and the later ones are unchanged.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAnalitycsProvider(instance, analitycsProviderProvider.get());
  }

  public static void injectViewModel(HuntingGroundMapEditAreaFragment instance,
      HuntingGroundMapEditAreaViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(HuntingGroundMapEditAreaFragment instance,
      IHuntingGroundMapEditAreaNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the fragment's field null.
   */
  public static void injectAnalitycsProvider(HuntingGroundMapEditAreaFragment instance,
      IAnalyticsProvider analitycsProvider) {
    instance.analitycsProvider = analitycsProvider;
  }
}
