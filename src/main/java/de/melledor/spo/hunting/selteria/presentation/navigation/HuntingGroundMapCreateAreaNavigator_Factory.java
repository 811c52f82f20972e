/*
 * Builds a HuntingGroundMapCreateAreaNavigator from a HuntingGroundMapCreateAreaFragment and the
 * root ISelteRiaNavigator. Both are pulled from their providers only when get() runs.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation;

import dagger.internal.Factory;

import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundMapCreateAreaFragment;

import javax.inject.Provider;

public final class HuntingGroundMapCreateAreaNavigator_Factory implements Factory {
  public final Provider<HuntingGroundMapCreateAreaFragment> fragmentProvider;

  public final Provider<ISelteRiaNavigator> rootNavigatorProvider;

  public HuntingGroundMapCreateAreaNavigator_Factory(
      Provider<HuntingGroundMapCreateAreaFragment> fragmentProvider,
      Provider<ISelteRiaNavigator> rootNavigatorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public final Object get() {
    // The constructor takes the fragment first and the root navigator second. Each call builds a
    // new navigator from whatever the providers return at that moment.
    return new HuntingGroundMapCreateAreaNavigator(
        fragmentProvider.get(),
        rootNavigatorProvider.get());
  }
}
