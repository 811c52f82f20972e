/*
 * Dagger factory for the POI-edit navigator. Every get fetches the fragment and the root
 * ISelteRiaNavigator from their providers and passes them, in that order, through the static
 * helper to the module's provides method.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundPoiEditNavigator;
import de.melledor.spo.hunting.selteria.presentation.navigation.ISelteRiaNavigator;
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundPoiEditFragment;

import javax.inject.Provider;

public final class HuntingGroundPoiEditModule_ProvidesNavigatorFactory implements Factory {
  public final HuntingGroundPoiEditModule module;

  public final Provider<HuntingGroundPoiEditFragment> fragmentProvider;

  public final Provider<ISelteRiaNavigator> rootNavigatorProvider;

  public HuntingGroundPoiEditModule_ProvidesNavigatorFactory(
      HuntingGroundPoiEditModule module,
      Provider<HuntingGroundPoiEditFragment> fragmentProvider,
      Provider<ISelteRiaNavigator> rootNavigatorProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public Object get() {
    return providesNavigator(module, fragmentProvider.get(), rootNavigatorProvider.get());
  }

  public static IHuntingGroundPoiEditNavigator providesNavigator(
      HuntingGroundPoiEditModule instance,
      HuntingGroundPoiEditFragment fragment,
      ISelteRiaNavigator rootNavigator) {
    // A null navigator from the module is turned into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesNavigator(fragment, rootNavigator));
  }
}
