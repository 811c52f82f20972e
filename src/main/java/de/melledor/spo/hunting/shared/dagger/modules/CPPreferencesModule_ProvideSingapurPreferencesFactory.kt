/*
 * Creates SingapurSharedPreferences from the application context on every call.
 */
package de.melledor.spo.hunting.shared.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.data.preferences.SingapurSharedPreferences

public class CPPreferencesModule_ProvideSingapurPreferencesFactory(
  private val module: CPPreferencesModule,
  private val contextProvider: AppModule_AppContextFactory,
) : Factory<SingapurSharedPreferences> {
  /**
   * This is a different type from the SingapurPreferences that the firmware factories take as
   * input.
   */
  public override fun `get`(): SingapurSharedPreferences = SingapurSharedPreferences(
      contextProvider.get())
}
