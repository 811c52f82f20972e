/*
 * Creates the TokioFirmwareProvider type that the Tokio updater factory consumes.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.domain.preferences.ITokioPreferences
import de.melledor.spo.hunting.shared.data.database.providers.TokioFirmwareProvider

import javax.inject.Provider

public class CPFirmwareModule_ProvidesTokioFirmwareFactory(
  private val module: CPFirmwareModule,
  private val contextProvider: AppModule_AppContextFactory,
  private val preferencesProvider: Provider<ITokioPreferences>,
) : Factory<TokioFirmwareProvider> {
  /**
   * Preferences are typed as ITokioPreferences, so any implementation bound to that interface is
   * passed through unchanged.
   */
  public override fun `get`(): TokioFirmwareProvider = TokioFirmwareProvider(
      contextProvider.get(), preferencesProvider.get())
}
