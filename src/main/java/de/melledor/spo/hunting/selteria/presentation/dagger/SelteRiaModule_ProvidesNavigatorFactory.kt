/*
 * Factory that builds the root SelteRiaNavigator from the root fragment and a SelteRiaMapper.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper
import de.melledor.spo.hunting.selteria.api.mappers.SelteRiaMapper_Factory
import de.melledor.spo.hunting.selteria.presentation.navigation.SelteRiaNavigator
import de.melledor.spo.hunting.selteria.presentation.ui.SelteRiaRootFragment
import javax.inject.Provider

class SelteRiaModule_ProvidesNavigatorFactory(
  @JvmField val module: SelteRiaModule,
  fragment: InstanceFactory<SelteRiaRootFragment>,
  mapper: SelteRiaMapper_Factory
) : Factory<Any> {
  @JvmField val fragment: Provider<SelteRiaRootFragment> = fragment
  @JvmField val mapper: Provider<SelteRiaMapper> = mapper

  /**
   * Creates a new navigator on each call. The fragment is the single instance bound into the
   * InstanceFactory, and the mapper comes from SelteRiaMapper_Factory.
   */
  override fun get(): Any = SelteRiaNavigator(fragment.get(), mapper.get())
}
