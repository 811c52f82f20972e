/*
 * Dagger factory that turns the tabs root navigator into an IHuntingGroundMapDetailsNavigator
 * through the map module's provides method. The root navigator is drawn from its provider on each
 * get.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.selteria.presentation.navigation.HuntingGroundEntryTabsNavigator;
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMapDetailsNavigator;

import javax.inject.Provider;

public final class HuntingGroundDetailsMapModule_ProvidesNavigatorFactory implements Factory {
  public final HuntingGroundDetailsMapModule module;

  public final Provider<HuntingGroundEntryTabsNavigator> rootNavigatorProvider;

  public HuntingGroundDetailsMapModule_ProvidesNavigatorFactory(
      HuntingGroundDetailsMapModule module,
      Provider<HuntingGroundEntryTabsNavigator> rootNavigatorProvider) {
    this.module = module;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public Object get() {
    return providesNavigator(module, rootNavigatorProvider.get());
  }

  public static IHuntingGroundMapDetailsNavigator providesNavigator(
      HuntingGroundDetailsMapModule instance,
      HuntingGroundEntryTabsNavigator rootNavigator) {
    // A null return from the module throws a NullPointerException here instead of reaching the
    // injected fragment.
    return Preconditions.checkNotNullFromProvides(instance.providesNavigator(rootNavigator));
  }
}
