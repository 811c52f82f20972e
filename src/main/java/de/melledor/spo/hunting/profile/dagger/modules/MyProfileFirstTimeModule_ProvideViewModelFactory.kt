/*
 * Dagger factory that builds a MyProfileFirstTimeViewModel around the root view model its provider
 * supplies on each get call.
 */
package de.melledor.spo.hunting.profile.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileFirstTimeViewModel
import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileRootViewModel

import javax.inject.Provider

class MyProfileFirstTimeModule_ProvideViewModelFactory(
    val module: MyProfileFirstTimeModule,
    val rootViewModelProvider: Provider<MyProfileRootViewModel>
) : Factory<MyProfileFirstTimeViewModel> {
    /**
     * Whether the root view model is shared with other screens depends on how its provider is
     * scoped, not on this factory.
     */
    override fun get(): MyProfileFirstTimeViewModel {
        val rootViewModel = rootViewModelProvider.get()
        return MyProfileFirstTimeViewModel(rootViewModel)
    }
}
