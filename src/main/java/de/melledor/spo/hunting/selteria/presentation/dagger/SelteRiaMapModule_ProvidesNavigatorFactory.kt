/*
 * Factory that creates a SelteRiaMapNavigator on each get() from the root navigator and the map
 * fragment.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.selteria.presentation.navigation.SelteRiaMapNavigator
import de.melledor.spo.hunting.selteria.presentation.navigation.ISelteRiaNavigator
import de.melledor.spo.hunting.selteria.presentation.ui.maintabs.SelteRiaMapFragment
import javax.inject.Provider

class SelteRiaMapModule_ProvidesNavigatorFactory(
  @JvmField val module: SelteRiaMapModule,
  @JvmField val rootNavigator: Provider<ISelteRiaNavigator>,
  fragment: InstanceFactory<SelteRiaMapFragment>
) : Factory<Any> {
  /**
   * The InstanceFactory returns its one bound fragment on every call, so every navigator created
   * here wraps that same fragment.
   */
  @JvmField val fragment: Provider<SelteRiaMapFragment> = fragment

  override fun get(): Any = SelteRiaMapNavigator(rootNavigator.get(), fragment.get())
}
