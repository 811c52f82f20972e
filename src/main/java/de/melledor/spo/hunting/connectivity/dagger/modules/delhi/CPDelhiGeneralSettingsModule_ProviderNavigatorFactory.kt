/*
 * Creates the general settings navigator from three providers: the overview root navigator
 * factory, the fragment instance factory and the calibration shared-preferences provider factory.
 * Each concrete factory argument is widened to a Provider field. get reads all three again on each
 * call and passes them to the CPDelhiGeneralSettingsNavigator constructor in that order.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.connectivity.dagger.modules.CPDisconnectModule_ProvidesDelhiGeneralSettingsCalibrationSharedPrefsProviderFactory
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiGeneralSettingsFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings.CPDelhiGeneralSettingsNavigator
import de.melledor.spo.hunting.connectivity.providers.ICPDelhiGeneralSettingsCalibrationSharedPrefsProvider

import javax.inject.Provider

public class CPDelhiGeneralSettingsModule_ProviderNavigatorFactory(
  public val settingsModule: CPDelhiGeneralSettingsModule,
  navigatorProvider: CPOverviewDelhiRootModule_ProvideRootNavigatorFactory,
  fragmentProvider: InstanceFactory<CPDelhiGeneralSettingsFragment>,
  sharedPreferencesProvider: CPDisconnectModule_ProvidesDelhiGeneralSettingsCalibrationSharedPrefsProviderFactory
) : Factory<CPDelhiGeneralSettingsNavigator> {
  /**
   * The root navigator comes from CPOverviewDelhiRootModule_ProvideRootNavigatorFactory. The
   * product settings and profile navigator factories take the same factory type.
   */
  public val navigatorProvider: Provider<ICPOverviewDelhiRootNavigator> = navigatorProvider
  public val fragmentProvider: Provider<CPDelhiGeneralSettingsFragment> = fragmentProvider
  public val sharedPreferencesProvider: Provider<ICPDelhiGeneralSettingsCalibrationSharedPrefsProvider> =
      sharedPreferencesProvider

  override fun get(): CPDelhiGeneralSettingsNavigator {
    return CPDelhiGeneralSettingsNavigator(navigatorProvider.get(), fragmentProvider.get(),
        sharedPreferencesProvider.get())
  }
}
