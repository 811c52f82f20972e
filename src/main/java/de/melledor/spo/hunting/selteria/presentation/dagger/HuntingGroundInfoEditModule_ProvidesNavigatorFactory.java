/*
 * Dagger factory for the info-edit navigator. It takes two inputs, the fragment being injected and
 * the root ISelteRiaNavigator, and fetches each from its provider on every get. Both go to the
 * module's provides method through the static helper, which can also be called without a factory
 * instance.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundInfoEditNavigator;
import de.melledor.spo.hunting.selteria.presentation.navigation.ISelteRiaNavigator;
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundInfoEditFragment;

import javax.inject.Provider;

public final class HuntingGroundInfoEditModule_ProvidesNavigatorFactory implements Factory {
  public final HuntingGroundInfoEditModule module;

  public final Provider<HuntingGroundInfoEditFragment> fragmentProvider;

  public final Provider<ISelteRiaNavigator> rootNavigatorProvider;

  public HuntingGroundInfoEditModule_ProvidesNavigatorFactory(
      HuntingGroundInfoEditModule module,
      Provider<HuntingGroundInfoEditFragment> fragmentProvider,
      Provider<ISelteRiaNavigator> rootNavigatorProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public Object get() {
    return providesNavigator(module, fragmentProvider.get(), rootNavigatorProvider.get());
  }

  public static IHuntingGroundInfoEditNavigator providesNavigator(
      HuntingGroundInfoEditModule instance,
      HuntingGroundInfoEditFragment fragment,
      ISelteRiaNavigator rootNavigator) {
    // The arguments follow the module method's order, with the fragment first. A null result is
    // rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesNavigator(fragment, rootNavigator));
  }
}
