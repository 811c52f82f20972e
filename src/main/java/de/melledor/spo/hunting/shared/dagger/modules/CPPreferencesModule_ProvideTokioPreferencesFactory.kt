/*
 * Creates DefaultTokioPreferences from the application context; the factory is internal.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.data.preferences.DefaultTokioPreferences

internal class CPPreferencesModule_ProvideTokioPreferencesFactory(
  private val module: CPPreferencesModule,
  private val contextProvider: AppModule_AppContextFactory,
) : Factory<DefaultTokioPreferences> {
  /**
   * Returns the concrete DefaultTokioPreferences type, whereas the firmware factories ask for
   * ITokioPreferences instead.
   */
  public override fun `get`(): DefaultTokioPreferences = DefaultTokioPreferences(
      contextProvider.get())
}
