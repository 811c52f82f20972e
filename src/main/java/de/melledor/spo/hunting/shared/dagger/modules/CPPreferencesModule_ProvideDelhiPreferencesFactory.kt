/*
 * Creates DelhiSharedPreferences from the application context. The factory is internal to its
 * Kotlin module.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.data.preferences.DelhiSharedPreferences

internal class CPPreferencesModule_ProvideDelhiPreferencesFactory(
  private val module: CPPreferencesModule,
  private val contextProvider: AppModule_AppContextFactory,
) : Factory<DelhiSharedPreferences> {
  /**
   * A new preferences object is built on every call, and nothing here keeps a shared instance.
   */
  public override fun `get`(): DelhiSharedPreferences = DelhiSharedPreferences(
      contextProvider.get())
}
