/*
 * Supplies the entry tabs screen's navigator. get() fetches the fragment from an InstanceFactory
 * and the root navigator from its provider, then routes both through the static provideNavigator.
 * That function returns the concrete HuntingGroundEntryTabsNavigator, which get() exposes as
 * IHuntingGroundEntryTabsNavigator.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.internal.Factory
import dagger.internal.InstanceFactory

import de.melledor.spo.hunting.selteria.presentation.navigation.HuntingGroundEntryTabsNavigator
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundEntryTabsNavigator
import de.melledor.spo.hunting.selteria.presentation.navigation.ISelteRiaNavigator
import de.melledor.spo.hunting.selteria.presentation.ui.tabs.HuntingGroundEntryTabsFragment

import javax.inject.Provider

class HuntingGroundEntryTabsModule_ProvideNavigatorFactory(
  val module: HuntingGroundEntryTabsModule,
  fragmentFactory: InstanceFactory<HuntingGroundEntryTabsFragment>,
  val navigatorProvider: Provider<ISelteRiaNavigator>
) : Factory<IHuntingGroundEntryTabsNavigator> {
  val fragmentProvider: Provider<HuntingGroundEntryTabsFragment> = fragmentFactory

  /**
   * The fragment is resolved before the root navigator. This matches provideNavigator's parameter
   * order after the module.
   */
  override fun get(): IHuntingGroundEntryTabsNavigator = provideNavigator(module, fragmentProvider.get(), navigatorProvider.get())

  companion object {
    // @JvmStatic exposes this as a static method on the factory class for Java callers. It builds
    // a new navigator with the fragment first.
    @JvmStatic
    fun provideNavigator(
      instance: HuntingGroundEntryTabsModule,
      fragment: HuntingGroundEntryTabsFragment,
      navigator: ISelteRiaNavigator
    ): HuntingGroundEntryTabsNavigator = HuntingGroundEntryTabsNavigator(fragment, navigator)
  }
}
