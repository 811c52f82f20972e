/*
 * Supplies a CPDelhiFirmwareProgressNavigator to Dagger by passing the current
 * CPDelhiFirmwareProgressDialogFragment and CPOverviewDelhiRootNavigator to
 * CPProgressModule.provideNavigator. The instance-side get() resolves both providers and delegates
 * to the static method. Other code can also call that static method directly with its own
 * arguments. A null navigator from the module causes a NullPointerException.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiFirmwareProgressDialogFragment;
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.CPOverviewDelhiRootNavigator;
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.firmwareUpdate.CPDelhiFirmwareProgressNavigator;

import javax.inject.Provider;

public final class CPProgressModule_ProvideNavigatorFactory implements Factory {
  public final CPProgressModule module;

  public final Provider<CPDelhiFirmwareProgressDialogFragment> fragmentProvider;

  public final Provider<CPOverviewDelhiRootNavigator> rootNavigatorProvider;

  public CPProgressModule_ProvideNavigatorFactory(
      CPProgressModule module,
      Provider<CPDelhiFirmwareProgressDialogFragment> fragmentProvider,
      Provider<CPOverviewDelhiRootNavigator> rootNavigatorProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.rootNavigatorProvider = rootNavigatorProvider;
  }

  @Override
  public final Object get() {
    // The fragment is fetched before the root navigator. Each call to get() resolves both again
    // and builds a new navigator through the module, and nothing is cached here.
    return provideNavigator(module, fragmentProvider.get(), rootNavigatorProvider.get());
  }

  public static CPDelhiFirmwareProgressNavigator provideNavigator(
      CPProgressModule instance,
      CPDelhiFirmwareProgressDialogFragment fragment,
      CPOverviewDelhiRootNavigator rootNavigator) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideNavigator(fragment, rootNavigator));
  }
}
