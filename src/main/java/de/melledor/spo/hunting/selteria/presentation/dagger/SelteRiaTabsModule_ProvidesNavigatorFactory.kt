package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.internal.Factory
import de.melledor.spo.hunting.selteria.presentation.navigation.SelteRiaTabsNavigator
import de.melledor.spo.hunting.selteria.presentation.navigation.ISelteRiaNavigator
import javax.inject.Provider

/**
 * The only input is the root navigator, and each get() wraps it in a new
 * SelteRiaTabsNavigator.
 */
class SelteRiaTabsModule_ProvidesNavigatorFactory(
  @JvmField val module: SelteRiaTabsModule,
  @JvmField val rootNavigator: Provider<ISelteRiaNavigator>
) : Factory<Any> {
  override fun get(): Any = SelteRiaTabsNavigator(rootNavigator.get())
}
