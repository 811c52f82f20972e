/*
 * Creates a BallisticProfileSharingNavigator bound to the BallisticProfileSharingFragment held by
 * an InstanceFactory, which is stored as a Provider field.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.BallisticProfileSharingFragment
import de.melledor.spo.hunting.ballistic.navigation.BallisticProfileSharingNavigator
import javax.inject.Provider

class BallisticProfileSharingModule_ProvideNavigatorFactory(
  val module: BallisticProfileSharingModule,
  fragmentProvider: InstanceFactory<BallisticProfileSharingFragment>
) : Factory<Any> {

  val fragmentProvider: Provider<BallisticProfileSharingFragment>

  init {
    this.fragmentProvider = fragmentProvider
  }

  /**
   * InstanceFactory always yields the one fragment it wraps, so repeated calls build new
   * navigators around the same fragment instance.
   */
  override fun get(): Any {
    return BallisticProfileSharingNavigator(fragmentProvider.get())
  }

}
