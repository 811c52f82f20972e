/*
 * Creates SentosaSharedPreferences from the application context. The factory is internal to its
 * Kotlin module.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.data.preferences.SentosaSharedPreferences

internal class CPPreferencesModule_ProvideSentosaPreferencesFactory(
  private val module: CPPreferencesModule,
  private val contextProvider: AppModule_AppContextFactory,
) : Factory<SentosaSharedPreferences> {
  /**
   * Each call constructs a separate preferences object after querying the context factory again.
   */
  public override fun `get`(): SentosaSharedPreferences = SentosaSharedPreferences(
      contextProvider.get())
}
