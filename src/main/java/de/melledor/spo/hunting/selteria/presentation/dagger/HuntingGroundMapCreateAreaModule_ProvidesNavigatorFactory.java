/*
 * Dagger factory for the create-area navigator. On every get it draws the fragment and the root
 * ISelteRiaNavigator from their providers and passes both, fragment first, to the module's
 * provides method through the static helper. Nothing is cached, so each get returns a new result
 * from the module.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMapCreateAreaNavigator;
import de.melledor.spo.hunting.selteria.presentation.navigation.ISelteRiaNavigator;
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundMapCreateAreaFragment;

import javax.inject.Provider;

public final class HuntingGroundMapCreateAreaModule_ProvidesNavigatorFactory implements Factory {
  public final HuntingGroundMapCreateAreaModule module;

  public final Provider<HuntingGroundMapCreateAreaFragment> fragmentProvider;

  public final Provider<ISelteRiaNavigator> rootNavigatorProvider;

  public HuntingGroundMapCreateAreaModule_ProvidesNavigatorFactory(
      HuntingGroundMapCreateAreaModule module,
      Provider<HuntingGroundMapCreateAreaFragment> fragmentProvider,
      Provider<ISelteRiaNavigator> rootNavigatorProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public Object get() {
    return providesNavigator(module, fragmentProvider.get(), rootNavigatorProvider.get());
  }

  public static IHuntingGroundMapCreateAreaNavigator providesNavigator(
      HuntingGroundMapCreateAreaModule instance,
      HuntingGroundMapCreateAreaFragment fragment,
      ISelteRiaNavigator rootNavigator) {
    // A null navigator from the module throws a NullPointerException, because the binding is not
    // declared nullable.
    return Preconditions.checkNotNullFromProvides(
        instance.providesNavigator(fragment, rootNavigator));
  }
}
