/*
 * Dagger factory that combines the my-profile root view model and the global settings into a new
 * MyProfileViewModel on every get call.
 */
package de.melledor.spo.hunting.profile.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileRootViewModel
import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.modules.SettingsModule_ProvideGlobalSettingsFactory

import javax.inject.Provider

class MyProfileModule_ProvideViewModelFactory(
    val module: MyProfileModule,
    val rootViewModelProvider: Provider<MyProfileRootViewModel>,
    globalSettingsProvider: SettingsModule_ProvideGlobalSettingsFactory
) : Factory<MyProfileViewModel> {
    /**
     * The settings factory is kept under its Provider interface; get still calls the same object.
     */
    val globalSettingsProvider: Provider<IGlobalSettings> = globalSettingsProvider

    /**
     * The root view model is requested before the settings, matching the constructor's argument
     * order.
     */
    override fun get(): MyProfileViewModel {
        val rootViewModel = rootViewModelProvider.get()
        val globalSettings = globalSettingsProvider.get()
        return MyProfileViewModel(rootViewModel, globalSettings)
    }
}
