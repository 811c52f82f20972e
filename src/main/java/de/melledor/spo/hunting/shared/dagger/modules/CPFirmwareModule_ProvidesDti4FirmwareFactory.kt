/*
 * Creates a Dti4FirmwareProvider, the type the Dti4 updater factory pulls through its
 * firmwareProvider input.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.domain.preferences.SingapurPreferences
import de.melledor.spo.hunting.shared.data.database.providers.Dti4FirmwareProvider

import javax.inject.Provider

public class CPFirmwareModule_ProvidesDti4FirmwareFactory(
  private val module: CPFirmwareModule,
  private val contextProvider: AppModule_AppContextFactory,
  private val preferencesProvider: Provider<SingapurPreferences>,
) : Factory<Dti4FirmwareProvider> {
  /**
   * Needs Singapur preferences as well as the context; both are fetched fresh on every call and a
   * new provider is returned.
   */
  public override fun `get`(): Dti4FirmwareProvider = Dti4FirmwareProvider(
      contextProvider.get(), preferencesProvider.get())
}
