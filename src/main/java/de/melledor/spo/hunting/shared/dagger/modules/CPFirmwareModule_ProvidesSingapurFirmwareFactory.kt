/*
 * Creates the SingapurFirmwareProvider type that the Singapur updater factory requests through its
 * firmwareProvider input.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.domain.preferences.SingapurPreferences
import de.melledor.spo.hunting.shared.data.database.providers.SingapurFirmwareProvider

import javax.inject.Provider

public class CPFirmwareModule_ProvidesSingapurFirmwareFactory(
  private val module: CPFirmwareModule,
  private val contextProvider: AppModule_AppContextFactory,
  private val preferencesProvider: Provider<SingapurPreferences>,
) : Factory<SingapurFirmwareProvider> {
  public override fun `get`(): SingapurFirmwareProvider {
    // Takes the context and SingapurPreferences, the same two inputs the Dti4 firmware factory
    // uses. A new instance is built on every call.
    return SingapurFirmwareProvider(contextProvider.get(), preferencesProvider.get())
  }
}
