/*
 * Creates ShanghaiSharedPreferences from the application context, and the class is publicly
 * visible.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.data.preferences.ShanghaiSharedPreferences

public class CPPreferencesModule_ProvideShanghaiPreferencesFactory(
  private val module: CPPreferencesModule,
  private val contextProvider: AppModule_AppContextFactory,
) : Factory<ShanghaiSharedPreferences> {
  /**
   * Each call returns a newly constructed object; no instance is retained by the factory.
   */
  public override fun `get`(): ShanghaiSharedPreferences = ShanghaiSharedPreferences(
      contextProvider.get())
}
