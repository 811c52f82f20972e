/*
 * Dagger factory for the create-message navigator. Each get fetches a fragment from its provider
 * and hands it, with the module, to the static method that calls the module's provides method.
 * Because that call is static, it can run without a factory instance.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.selteria.presentation.navigation.messages.IHuntingGroundCreateMessageNavigator;
import de.melledor.spo.hunting.selteria.presentation.ui.messages.HuntingGroundCreateMessageFragment;

import javax.inject.Provider;

public final class HuntingGroundCreateMessageModule_ProvidesHuntingGroundCreateMessageNavigatorFactory implements Factory {
  public final HuntingGroundCreateMessageModule module;

  public final Provider<HuntingGroundCreateMessageFragment> fragmentProvider;

  public HuntingGroundCreateMessageModule_ProvidesHuntingGroundCreateMessageNavigatorFactory(
      HuntingGroundCreateMessageModule module,
      Provider<HuntingGroundCreateMessageFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Object get() {
    return providesHuntingGroundCreateMessageNavigator(module, fragmentProvider.get());
  }

  public static IHuntingGroundCreateMessageNavigator providesHuntingGroundCreateMessageNavigator(
      HuntingGroundCreateMessageModule instance,
      HuntingGroundCreateMessageFragment fragment) {
    // Throws a NullPointerException if the module returns null, because the binding is not
    // declared nullable.
    return Preconditions.checkNotNullFromProvides(
        instance.providesHuntingGroundCreateMessageNavigator(fragment));
  }
}
