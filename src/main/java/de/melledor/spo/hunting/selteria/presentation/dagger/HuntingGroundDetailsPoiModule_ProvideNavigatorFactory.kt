/*
 * Factory that produces a new HuntingGroundDetailsPoiNavigator on each get call. It wraps the
 * navigator read from the entry tabs navigator factory, which is stored under its
 * javax.inject.Provider interface so get reads it like any other provider.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.internal.Factory
import de.melledor.spo.hunting.selteria.presentation.navigation.HuntingGroundDetailsPoiNavigator
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundEntryTabsNavigator

class HuntingGroundDetailsPoiModule_ProvideNavigatorFactory(
  private val module: HuntingGroundDetailsPoiModule,
  navigatorFactory: HuntingGroundEntryTabsModule_ProvideNavigatorFactory
) : Factory<HuntingGroundDetailsPoiNavigator> {
  private val navigatorProvider: javax.inject.Provider<IHuntingGroundEntryTabsNavigator> = navigatorFactory

  override fun get(): HuntingGroundDetailsPoiNavigator = HuntingGroundDetailsPoiNavigator(navigatorProvider.get())
}
