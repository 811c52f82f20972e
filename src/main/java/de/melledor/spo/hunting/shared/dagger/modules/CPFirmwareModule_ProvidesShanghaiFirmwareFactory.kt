/*
 * Creates a ShanghaiFirmwareProvider from the application context only.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.shared.data.database.providers.ShanghaiFirmwareProvider

public class CPFirmwareModule_ProvidesShanghaiFirmwareFactory(
  private val module: CPFirmwareModule,
  private val contextProvider: AppModule_AppContextFactory,
) : Factory<ShanghaiFirmwareProvider> {
  /**
   * No preferences input is needed here, unlike the Dti4, Singapur and Tokio firmware providers.
   */
  public override fun `get`(): ShanghaiFirmwareProvider = ShanghaiFirmwareProvider(
      contextProvider.get())
}
