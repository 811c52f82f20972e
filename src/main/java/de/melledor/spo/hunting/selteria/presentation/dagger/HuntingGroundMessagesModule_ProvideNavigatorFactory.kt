/*
 * Creates a HuntingGroundMessagesNavigator on each get() call from the messages fragment, held by
 * an InstanceFactory, and a message board navigator obtained from its provider.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.selteria.presentation.navigation.messages.HuntingGroundMessagesNavigator
import de.melledor.spo.hunting.selteria.presentation.navigation.messages.IHuntingGroundMessageBoardNavigator
import de.melledor.spo.hunting.selteria.presentation.ui.messages.HuntingGroundMessagesFragment

import javax.inject.Provider

class HuntingGroundMessagesModule_ProvideNavigatorFactory(
  val module: HuntingGroundMessagesModule,
  fragmentFactory: InstanceFactory<HuntingGroundMessagesFragment>,
  val navigatorProvider: Provider<IHuntingGroundMessageBoardNavigator>
) : Factory<Any> {
  val fragmentProvider: Provider<HuntingGroundMessagesFragment> = fragmentFactory

  /**
   * The fragment is resolved before the message board navigator provider, and both go to the
   * constructor in that order. The new navigator is returned typed as Any.
   */
  override fun get(): Any = HuntingGroundMessagesNavigator(fragmentProvider.get(), navigatorProvider.get())
}
