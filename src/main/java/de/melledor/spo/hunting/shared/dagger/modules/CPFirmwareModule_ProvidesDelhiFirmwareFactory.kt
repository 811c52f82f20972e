/*
 * Creates a DelhiFirmwareProvider from the application context alone.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.shared.data.database.providers.DelhiFirmwareProvider

public class CPFirmwareModule_ProvidesDelhiFirmwareFactory(
  private val module: CPFirmwareModule,
  private val contextProvider: AppModule_AppContextFactory,
) : Factory<DelhiFirmwareProvider> {
  /**
   * Every call constructs a new provider, and the context factory is queried each time.
   */
  public override fun `get`(): DelhiFirmwareProvider = DelhiFirmwareProvider(
      contextProvider.get())
}
