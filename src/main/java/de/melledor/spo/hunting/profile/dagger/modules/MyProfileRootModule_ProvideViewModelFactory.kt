/*
 * Dagger factory that builds a new MyProfileRootViewModel from the profile service each time get
 * is called.
 */
package de.melledor.spo.hunting.profile.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileRootViewModel

import javax.inject.Provider

class MyProfileRootModule_ProvideViewModelFactory(
    val module: MyProfileRootModule,
    val serviceProvider: Provider<IMyProfileService>
) : Factory<MyProfileRootViewModel> {
    /**
     * The service is fetched from the provider on each call rather than held by the factory.
     */
    override fun get(): MyProfileRootViewModel {
        val service = serviceProvider.get()
        return MyProfileRootViewModel(service)
    }
}
