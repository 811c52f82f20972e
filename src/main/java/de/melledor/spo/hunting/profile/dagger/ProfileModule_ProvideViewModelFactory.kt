/*
 * Dagger factory that builds a fresh ProfileRootViewModel on every get call, asking the service
 * provider for the profile service each time.
 */
package de.melledor.spo.hunting.profile.dagger

import dagger.internal.Factory

import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.profile.viewmodels.ProfileRootViewModel

import javax.inject.Provider

class ProfileModule_ProvideViewModelFactory(
    val module: ProfileModule,
    val serviceProvider: Provider<IMyProfileService>
) : Factory<ProfileRootViewModel> {
    override fun get(): ProfileRootViewModel {
        val service = serviceProvider.get()
        return ProfileRootViewModel(service)
    }
}
