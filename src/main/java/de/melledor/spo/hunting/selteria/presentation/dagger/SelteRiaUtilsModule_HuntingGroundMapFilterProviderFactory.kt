/*
 * Factory that builds a new HuntingGroundMapFilterProvider from the application context on every
 * get() call.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import android.content.Context
import dagger.internal.Factory
import de.melledor.spo.hunting.selteria.storage.HuntingGroundMapFilterProvider
import de.melledor.spo.hunting.selteria.storage.IHuntingGroundMapFilterProvider
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory
import javax.inject.Provider

class SelteRiaUtilsModule_HuntingGroundMapFilterProviderFactory(
  @JvmField val module: SelteRiaUtilsModule,
  context: AppModule_AppContextFactory
) : Factory<IHuntingGroundMapFilterProvider> {
  @JvmField val context: Provider<Context> = context

  /**
   * This factory is typed to IHuntingGroundMapFilterProvider rather than Any, so callers get the
   * interface without a cast.
   */
  override fun get(): IHuntingGroundMapFilterProvider = HuntingGroundMapFilterProvider(context.get())
}
