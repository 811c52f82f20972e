/*
 * Dagger factory for the tutorial navigator: each get() takes the current TutorialActivity from
 * its provider and passes it to the stored module's providerNavigator.
 */
package de.melledor.spo.hunting.tutorial.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.tutorial.activities.TutorialActivity;
import de.melledor.spo.hunting.tutorial.navigation.ITutorialActivityNavigator;

import javax.inject.Provider;

public final class TutorialActivityModule_ProviderNavigatorFactory implements Factory {
  public final TutorialActivityModule module;

  public final Provider<TutorialActivity> activityProvider;

  public TutorialActivityModule_ProviderNavigatorFactory(
      TutorialActivityModule module,
      Provider<TutorialActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public final Object get() {
    return providerNavigator(module, activityProvider.get());
  }

  public static ITutorialActivityNavigator providerNavigator(
      TutorialActivityModule instance,
      TutorialActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // caller never receives a null navigator.
    return Preconditions.checkNotNullFromProvides(instance.providerNavigator(activity));
  }
}
