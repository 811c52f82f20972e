/*
 * Dagger factory that wraps the application Context provider and builds a new checkbox-dialog
 * preferences provider from it on each get call.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.tokio

import android.content.Context

import dagger.internal.Factory

import de.melledor.spo.hunting.connectivity.providers.CPCheckboxDialogSharedPrefsProvider
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory

import javax.inject.Provider

class CPTokioProductSettingsModule_ProvidesCheckboxDialogSharedPrefsProviderFactory(val module: CPTokioProductSettingsModule, context: AppModule_AppContextFactory) : Factory<CPCheckboxDialogSharedPrefsProvider> {
  /**
   * The app-context factory is stored as a plain Provider of Context, the only input the
   * preferences provider takes.
   */
  val context: Provider<Context> = context

  override fun `get`(): CPCheckboxDialogSharedPrefsProvider {
    val results = CPCheckboxDialogSharedPrefsProvider(context.get())
    return results
  }
}
