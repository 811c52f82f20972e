/*
 * Dagger factory that creates a new DiarySelteRiaNavigator on each get() from the fragment
 * provider and a SelteRia mapper.
 */
package de.melledor.spo.hunting.diary.dagger

import dagger.internal.Factory

import de.melledor.spo.hunting.diary.fragments.DiaryMainFragment
import de.melledor.spo.hunting.diary.navigation.DiarySelteRiaNavigator
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper_Factory

import javax.inject.Provider

class DiaryModule_ProvideSelteRiaNavigatorFactory(
  val module: DiaryModule,
  val fragmentProvider: Provider<DiaryMainFragment>,
  mapperFactory: SelteRiaMapper_Factory
) : Factory<DiarySelteRiaNavigator> {

  /**
   * The mapper factory is held as a Provider, so a mapper is requested only when get() runs.
   */
  val mapperProvider: Provider<SelteRiaMapper> = mapperFactory

	override fun get() = DiarySelteRiaNavigator(
    fragmentProvider.get(),
    mapperProvider.get()
  )

}
