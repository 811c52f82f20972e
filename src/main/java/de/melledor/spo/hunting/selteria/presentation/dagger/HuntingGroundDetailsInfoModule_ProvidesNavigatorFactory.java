/*
 * Dagger factory that turns the tabs root navigator into an IHuntingGroundMapDetailsNavigator. On
 * every get it draws the root navigator from its provider and calls the info module's provides
 * method through the static helper.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.selteria.presentation.navigation.HuntingGroundEntryTabsNavigator;
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMapDetailsNavigator;

import javax.inject.Provider;

public final class HuntingGroundDetailsInfoModule_ProvidesNavigatorFactory implements Factory {
  public final HuntingGroundDetailsInfoModule module;

  public final Provider<HuntingGroundEntryTabsNavigator> rootNavigatorProvider;

  public HuntingGroundDetailsInfoModule_ProvidesNavigatorFactory(
      HuntingGroundDetailsInfoModule module,
      Provider<HuntingGroundEntryTabsNavigator> rootNavigatorProvider) {
    this.module = module;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public Object get() {
    return providesNavigator(module, rootNavigatorProvider.get());
  }

  public static IHuntingGroundMapDetailsNavigator providesNavigator(
      HuntingGroundDetailsInfoModule instance,
      HuntingGroundEntryTabsNavigator rootNavigator) {
    // The module's result must be non-null. A null return throws at provision time.
    return Preconditions.checkNotNullFromProvides(instance.providesNavigator(rootNavigator));
  }
}
