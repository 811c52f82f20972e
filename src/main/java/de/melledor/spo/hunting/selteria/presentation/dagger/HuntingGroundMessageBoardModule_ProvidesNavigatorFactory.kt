/*
 * Creates a HuntingGroundMessageBoardNavigator from the message board root fragment on each get()
 * call. The fragment comes from an InstanceFactory, so every navigator built here wraps the same
 * fragment instance.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.selteria.presentation.navigation.messages.HuntingGroundMessageBoardNavigator
import de.melledor.spo.hunting.selteria.presentation.ui.messages.HuntingGroundMessageBoardRootFragment

import javax.inject.Provider

class HuntingGroundMessageBoardModule_ProvidesNavigatorFactory(
  val module: HuntingGroundMessageBoardModule,
  fragmentFactory: InstanceFactory<HuntingGroundMessageBoardRootFragment>
) : Factory<Any> {
  val fragmentProvider: Provider<HuntingGroundMessageBoardRootFragment> = fragmentFactory

  override fun get(): Any =
      HuntingGroundMessageBoardNavigator(fragmentProvider.get())
}
