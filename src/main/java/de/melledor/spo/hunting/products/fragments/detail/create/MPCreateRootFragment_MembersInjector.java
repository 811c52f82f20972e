/*
 * Injects an MPCreateRootFragment with a navigator and a DispatchingAndroidInjector<Object>.
 * Unlike its sibling injectors it sets no view model field. Both providers are kept from
 * construction and are resolved only when injectMembers runs, which hands each value to its static
 * setter.
 */
package de.melledor.spo.hunting.products.fragments.detail.create;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melledor.spo.hunting.products.navigation.IMyProductsCreateRootNavigator;

import javax.inject.Provider;

public final class MPCreateRootFragment_MembersInjector implements MembersInjector<MPCreateRootFragment> {
  private final Provider<IMyProductsCreateRootNavigator> navigatorProvider;

  /**
   * Supplies the dispatching injector stored in the fragment's fragmentInjector field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public MPCreateRootFragment_MembersInjector(
      Provider<IMyProductsCreateRootNavigator> navigatorProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<MPCreateRootFragment> create(
      Provider<IMyProductsCreateRootNavigator> navigatorProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    return new MPCreateRootFragment_MembersInjector(navigatorProvider, fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(MPCreateRootFragment instance) {
    // The navigator is assigned before the fragment injector. The order only matters if a
    // provider's get has side effects or throws.
    injectNavigator(instance, navigatorProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectNavigator(MPCreateRootFragment instance,
      IMyProductsCreateRootNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectFragmentInjector(MPCreateRootFragment instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
