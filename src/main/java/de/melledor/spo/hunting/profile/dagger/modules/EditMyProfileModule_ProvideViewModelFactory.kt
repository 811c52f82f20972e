/*
 * Dagger factory for the profile edit view model. Each get call pulls the profile service, image
 * provider, analytics provider and global settings from their providers, in that order. It passes
 * them to a new MyProfileEditViewModel. Three providers arrive as concrete factory types and are
 * stored under their Provider interfaces, while the service provider is taken as a plain Provider.
 */
package de.melledor.spo.hunting.profile.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.profile.tabs.myprofile.viewmodels.MyProfileEditViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dagger.modules.AnalyticsModule_ProvideAnalyticsFactory
import de.melledor.spo.hunting.shared.dagger.modules.SettingsModule_ProvideGlobalSettingsFactory
import de.melledor.spo.hunting.shared.providers.ImageProvider
import de.melledor.spo.hunting.shared.providers.ImageProvider_Factory

import javax.inject.Provider

class EditMyProfileModule_ProvideViewModelFactory(
    val module: EditMyProfileModule,
    val myProfileServiceProvider: Provider<IMyProfileService>,
    imageProviderProvider: ImageProvider_Factory,
    analyticsProviderProvider: AnalyticsModule_ProvideAnalyticsFactory,
    globalSettingsProvider: SettingsModule_ProvideGlobalSettingsFactory
) : Factory<MyProfileEditViewModel> {
    /**
     * These fields only widen the types of the constructor parameters; the objects are the same
     * factories.
     */
    val imageProviderProvider: Provider<ImageProvider> = imageProviderProvider
    val analyticsProviderProvider: Provider<IAnalyticsProvider> = analyticsProviderProvider
    val globalSettingsProvider: Provider<IGlobalSettings> = globalSettingsProvider

    /**
     * The argument order must match the MyProfileEditViewModel constructor, and all four
     * dependencies are requested from their providers again on each call.
     */
    override fun get(): MyProfileEditViewModel {
        val myProfileService = myProfileServiceProvider.get()
        val imageProvider = imageProviderProvider.get()
        val analyticsProvider = analyticsProviderProvider.get()
        val globalSettings = globalSettingsProvider.get()
        return MyProfileEditViewModel(myProfileService, imageProvider, analyticsProvider, globalSettings)
    }
}
