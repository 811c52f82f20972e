/*
 * Dagger factory for the edit-area navigator. Unlike its siblings, it takes the root
 * ISelteRiaNavigator first and the fragment second, matching the module method's parameter order.
 * Both are fetched from their providers on each get.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMapEditAreaNavigator;
import de.melledor.spo.hunting.selteria.presentation.navigation.ISelteRiaNavigator;
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundMapEditAreaFragment;

import javax.inject.Provider;

public final class HuntingGroundMapEditAreaModule_ProvidesNavigatorFactory implements Factory {
  public final HuntingGroundMapEditAreaModule module;

  public final Provider<ISelteRiaNavigator> rootNavigatorProvider;

  public final Provider<HuntingGroundMapEditAreaFragment> fragmentProvider;

  public HuntingGroundMapEditAreaModule_ProvidesNavigatorFactory(
      HuntingGroundMapEditAreaModule module,
      Provider<ISelteRiaNavigator> rootNavigatorProvider,
      Provider<HuntingGroundMapEditAreaFragment> fragmentProvider) {
    this.module = module;
    this.rootNavigatorProvider = rootNavigatorProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return providesNavigator(module, rootNavigatorProvider.get(), fragmentProvider.get());
  }

  public static IHuntingGroundMapEditAreaNavigator providesNavigator(
      HuntingGroundMapEditAreaModule instance,
      ISelteRiaNavigator rootNavigator,
      HuntingGroundMapEditAreaFragment fragment) {
    // The argument order must stay root navigator then fragment. A null result from the module
    // throws here.
    return Preconditions.checkNotNullFromProvides(
        instance.providesNavigator(rootNavigator, fragment));
  }
}
