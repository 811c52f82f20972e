/*
 * Provides an ICPLivestreamActivityNavigator for Dagger by passing the CPDelhiLivestreamActivity
 * to CPDelhiLivestreamActivityModule.provideNavigator. The result is checked for null before it is
 * returned.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.connectivity.activity.delhi.CPDelhiLivestreamActivity;
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.navigator.ICPLivestreamActivityNavigator;

import javax.inject.Provider;

public final class CPDelhiLivestreamActivityModule_ProvideNavigatorFactory implements Factory {
  public final CPDelhiLivestreamActivityModule module;

  public final Provider<CPDelhiLivestreamActivity> activityProvider;

  public CPDelhiLivestreamActivityModule_ProvideNavigatorFactory(
      CPDelhiLivestreamActivityModule module,
      Provider<CPDelhiLivestreamActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public final Object get() {
    // The activity is resolved from its provider on each call, so the navigator is created against
    // the activity instance current at that moment.
    return provideNavigator(module, activityProvider.get());
  }

  public static ICPLivestreamActivityNavigator provideNavigator(
      CPDelhiLivestreamActivityModule instance,
      CPDelhiLivestreamActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(activity));
  }
}
