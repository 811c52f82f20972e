/*
 * Creates a BallisticMainNavigator around the BallisticRootFragment held by an InstanceFactory,
 * stored as a Provider field.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.ballistic.fragments.BallisticRootFragment
import de.melledor.spo.hunting.ballistic.navigation.BallisticMainNavigator
import javax.inject.Provider

class BallisticModule_ProvideNavigatorFactory(
  val module: BallisticModule,
  fragmentProvider: InstanceFactory<BallisticRootFragment>
) : Factory<Any> {

  val fragmentProvider: Provider<BallisticRootFragment>

  init {
    this.fragmentProvider = fragmentProvider
  }

  /**
   * InstanceFactory returns the fragment it was created with, so every navigator built here wraps
   * that same fragment.
   */
  override fun get(): Any {
    return BallisticMainNavigator(fragmentProvider.get())
  }

}
