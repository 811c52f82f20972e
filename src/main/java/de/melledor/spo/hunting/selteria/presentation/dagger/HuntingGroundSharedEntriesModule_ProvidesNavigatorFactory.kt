/*
 * Factory that builds a new HuntingGroundSharedEntriesNavigator on every get() from the root
 * navigator and the fragment.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.selteria.presentation.navigation.HuntingGroundSharedEntriesNavigator
import de.melledor.spo.hunting.selteria.presentation.navigation.ISelteRiaNavigator
import de.melledor.spo.hunting.selteria.presentation.ui.maintabs.HuntingGroundSharedEntriesFragment
import javax.inject.Provider

class HuntingGroundSharedEntriesModule_ProvidesNavigatorFactory(
  @JvmField val module: HuntingGroundSharedEntriesModule,
  @JvmField val rootNavigator: Provider<ISelteRiaNavigator>,
  fragment: InstanceFactory<HuntingGroundSharedEntriesFragment>
) : Factory<Any> {
  /**
   * An InstanceFactory returns one fixed instance on every get(), so every navigator built here
   * wraps the same fragment.
   */
  @JvmField val fragment: Provider<HuntingGroundSharedEntriesFragment> = fragment

  /**
   * The root navigator is passed first and the fragment second.
   */
  override fun get(): Any = HuntingGroundSharedEntriesNavigator(rootNavigator.get(), fragment.get())
}
