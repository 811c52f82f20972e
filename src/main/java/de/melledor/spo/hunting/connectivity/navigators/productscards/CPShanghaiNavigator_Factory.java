/*
 * Creates CPShanghaiNavigator objects for Dagger from the Shanghai product-card fragment and the
 * top-level ICPRootNavigator, querying both providers on every get().
 */
package de.melledor.spo.hunting.connectivity.navigators.productscards;

import dagger.internal.Factory;

import de.melledor.spo.hunting.connectivity.fragments.productscards.CPShanghaiFragment;
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CPShanghaiNavigator_Factory implements Factory {
  public final Provider<CPShanghaiFragment> fragmentProvider;

  public final Provider<ICPRootNavigator> rootNavigatorProvider;

  public CPShanghaiNavigator_Factory(
      Provider<CPShanghaiFragment> fragmentProvider,
      Provider<ICPRootNavigator> rootNavigatorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public final Object get() {
    // The argument order, fragment then root navigator, must follow the constructor; the result is
    // an uncast Object.
    return new CPShanghaiNavigator(fragmentProvider.get(), rootNavigatorProvider.get());
  }
}
