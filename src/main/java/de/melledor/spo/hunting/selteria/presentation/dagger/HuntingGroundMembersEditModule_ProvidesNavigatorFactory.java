/*
 * Dagger factory for the members-edit navigator. Each get pulls the fragment and the root
 * ISelteRiaNavigator from their providers and passes them, fragment first, to the module's
 * provides method by way of the static helper.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundMembersEditNavigator;
import de.melledor.spo.hunting.selteria.presentation.navigation.ISelteRiaNavigator;
import de.melledor.spo.hunting.selteria.presentation.ui.HuntingGroundMembersEditFragment;

import javax.inject.Provider;

public final class HuntingGroundMembersEditModule_ProvidesNavigatorFactory implements Factory {
  public final HuntingGroundMembersEditModule module;

  public final Provider<HuntingGroundMembersEditFragment> fragmentProvider;

  public final Provider<ISelteRiaNavigator> rootNavigatorProvider;

  public HuntingGroundMembersEditModule_ProvidesNavigatorFactory(
      HuntingGroundMembersEditModule module,
      Provider<HuntingGroundMembersEditFragment> fragmentProvider,
      Provider<ISelteRiaNavigator> rootNavigatorProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public Object get() {
    return providesNavigator(module, fragmentProvider.get(), rootNavigatorProvider.get());
  }

  public static IHuntingGroundMembersEditNavigator providesNavigator(
      HuntingGroundMembersEditModule instance,
      HuntingGroundMembersEditFragment fragment,
      ISelteRiaNavigator rootNavigator) {
    // The module's return value is checked, so a null navigator fails here with a
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(
        instance.providesNavigator(fragment, rootNavigator));
  }
}
