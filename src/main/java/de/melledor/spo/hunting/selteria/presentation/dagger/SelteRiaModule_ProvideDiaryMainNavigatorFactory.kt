/*
 * Factory that wraps the root fragment in a new HuntingGroundDiaryMainNavigator on every get()
 * call.
 */
package de.melledor.spo.hunting.selteria.presentation.dagger

import dagger.internal.Factory
import de.melledor.spo.hunting.selteria.presentation.navigation.HuntingGroundDiaryMainNavigator
import de.melledor.spo.hunting.selteria.presentation.ui.SelteRiaRootFragment
import javax.inject.Provider

/**
 * Here the fragment is a plain Provider rather than an InstanceFactory.
 */
class SelteRiaModule_ProvideDiaryMainNavigatorFactory(
  @JvmField val module: SelteRiaModule,
  @JvmField val fragment: Provider<SelteRiaRootFragment>
) : Factory<Any> {
  override fun get(): Any = HuntingGroundDiaryMainNavigator(fragment.get())
}
