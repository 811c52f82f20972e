/*
 * Builds a BallisticMainViewModel around an IBallisticService taken from
 * DataModule_ProvidesCachedBallisticFactory. Each get() call constructs a new view model and
 * returns it typed as Any, so callers must cast it.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.internal.Factory
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticMainViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticService
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedBallisticFactory
import javax.inject.Provider

class BallisticModule_ProvideBallisticMainVMFactory(
  val module: BallisticModule,
  ballisticServiceProvider: DataModule_ProvidesCachedBallisticFactory
) : Factory<Any> {

  /**
   * Stored as a Provider, so get() relies only on Provider.get() and not on the concrete factory
   * type the constructor accepts.
   */
  val ballisticServiceProvider: Provider<IBallisticService>

  init {
    this.ballisticServiceProvider = ballisticServiceProvider
  }

  override fun get(): Any {
    return BallisticMainViewModel(ballisticServiceProvider.get())
  }

}
