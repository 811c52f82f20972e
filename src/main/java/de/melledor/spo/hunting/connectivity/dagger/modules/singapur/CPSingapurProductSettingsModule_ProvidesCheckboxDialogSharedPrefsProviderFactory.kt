/*
 * Creates a CPCheckboxDialogSharedPrefsProvider from the Context supplied by contextProvider. Each
 * get call makes a new instance.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.singapur

import android.content.Context

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.providers.CPCheckboxDialogSharedPrefsProvider
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory

import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
public class CPSingapurProductSettingsModule_ProvidesCheckboxDialogSharedPrefsProviderFactory(
  public val module: CPSingapurProductSettingsModule,
  contextProvider: AppModule_AppContextFactory,
) : Factory<Any> {
  /**
   * The concrete context factory is cast unchecked to Provider<Context>, so get can read it as a
   * typed provider.
   */
  public val contextProvider: Provider<Context> = contextProvider as Provider<Context>

  public override fun `get`(): Any {
    val context: Context = contextProvider.get()
    return CPCheckboxDialogSharedPrefsProvider(context)
  }
}
