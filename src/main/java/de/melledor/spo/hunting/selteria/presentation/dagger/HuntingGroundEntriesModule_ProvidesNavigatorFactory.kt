/*
 * Creates a HuntingGroundEntriesNavigator on each get() call from the root ISelteRiaNavigator
 * provider and a fragment held by an InstanceFactory. The InstanceFactory returns the instance it
 * was given.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.selteria.presentation.navigation.HuntingGroundEntriesNavigator
import de.melledor.spo.hunting.selteria.presentation.navigation.ISelteRiaNavigator
import de.melledor.spo.hunting.selteria.presentation.ui.maintabs.HuntingGroundEntriesFragment

import javax.inject.Provider

class HuntingGroundEntriesModule_ProvidesNavigatorFactory(
  val module: HuntingGroundEntriesModule,
  val navigatorProvider: Provider<ISelteRiaNavigator>,
  fragmentFactory: InstanceFactory<HuntingGroundEntriesFragment>
) : Factory<Any> {
  val fragmentProvider: Provider<HuntingGroundEntriesFragment> = fragmentFactory

  override fun get(): Any {
    // A new navigator is built on every call, so two calls yield two navigators that share the
    // same fragment instance.
    return HuntingGroundEntriesNavigator(navigatorProvider.get(), fragmentProvider.get())
  }
}
