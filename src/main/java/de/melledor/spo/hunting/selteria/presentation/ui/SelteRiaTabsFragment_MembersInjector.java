/*
 * Fills the view model, navigator and fragment-injector fields of an existing
 * SelteRiaTabsFragment. injectMembers resolves each provider and assigns the results through the
 * static inject methods, which can also be used alone. Because the fields are written directly,
 * they must not be private.
 */
package de.melledor.spo.hunting.selteria.presentation.ui;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.selteria.presentation.navigation.ISelteRiaTabsNavigator;
import de.melledor.spo.hunting.selteria.presentation.viewmodels.SelteRiaTabsViewModel;

import javax.inject.Provider;

public final class SelteRiaTabsFragment_MembersInjector implements MembersInjector<SelteRiaTabsFragment> {
  private final Provider<SelteRiaTabsViewModel> viewModelProvider;

  private final Provider<ISelteRiaTabsNavigator> navigatorProvider;

  /**
   * The DispatchingAndroidInjector looks up the injector factory registered for an object's class
   * and injects that object with it. It throws when no factory is registered for the class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public SelteRiaTabsFragment_MembersInjector(
      Provider<SelteRiaTabsViewModel> viewModelProvider,
      Provider<ISelteRiaTabsNavigator> navigatorProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  /**
   * A static factory that only wraps the constructor, with arguments in the same order.
   */
  public static MembersInjector<SelteRiaTabsFragment> create(
      Provider<SelteRiaTabsViewModel> viewModelProvider,
      Provider<ISelteRiaTabsNavigator> navigatorProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    return new SelteRiaTabsFragment_MembersInjector(
        viewModelProvider,
        navigatorProvider,
        fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(SelteRiaTabsFragment instance) {
    // The fields are set in the order view model, navigator, fragmentInjector. If a provider
    // throws, the earlier fields are already set and the later ones are unchanged.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectViewModel(SelteRiaTabsFragment instance,
      SelteRiaTabsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigator(SelteRiaTabsFragment instance,
      ISelteRiaTabsNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectFragmentInjector(SelteRiaTabsFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    // Plain assignment with no null check, so a null argument is stored unchanged.
    instance.fragmentInjector = fragmentInjector;
  }
}
