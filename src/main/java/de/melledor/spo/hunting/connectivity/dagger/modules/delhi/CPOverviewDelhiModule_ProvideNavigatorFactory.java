/*
 * Provides an ICPOverviewDelhiNavigator for Dagger by combining the CPOverviewDelhiFragment with
 * the CPOverviewDelhiRootNavigator through CPOverviewDelhiModule.provideNavigator. The static
 * method does the real work and rejects a null navigator; get() only resolves the two providers
 * first.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.CPOverviewDelhiFragment;
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.CPOverviewDelhiRootNavigator;
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiNavigator;

import javax.inject.Provider;

public final class CPOverviewDelhiModule_ProvideNavigatorFactory implements Factory {
  public final CPOverviewDelhiModule module;

  public final Provider<CPOverviewDelhiFragment> fragmentProvider;

  /**
   * The CPProgressModule navigator factory consumes the same root navigator type, so the overview
   * and firmware progress navigators can share one root if the graph supplies a single instance.
   */
  public final Provider<CPOverviewDelhiRootNavigator> rootNavigatorProvider;

  public CPOverviewDelhiModule_ProvideNavigatorFactory(
      CPOverviewDelhiModule module,
      Provider<CPOverviewDelhiFragment> fragmentProvider,
      Provider<CPOverviewDelhiRootNavigator> rootNavigatorProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public final Object get() {
    return provideNavigator(module, fragmentProvider.get(), rootNavigatorProvider.get());
  }

  public static ICPOverviewDelhiNavigator provideNavigator(
      CPOverviewDelhiModule instance,
      CPOverviewDelhiFragment fragment,
      CPOverviewDelhiRootNavigator rootNavigator) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideNavigator(fragment, rootNavigator));
  }
}
