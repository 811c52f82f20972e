/*
 * Builds an MPProductOverviewViewModel by pulling one value from each of nine injected providers
 * and passing them to its constructor. Several providers are concrete generated factory classes
 * from the shared app, data and settings modules. The root view model, the ballistic calculator
 * pieces and the profile service come through plain Provider interfaces. The result is exposed as
 * Factory<Any>, so whoever reads it gets an untyped value.
 */
package de.melledor.spo.hunting.products.dagger.modules

import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorService

import dagger.internal.Factory

import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductOverviewRootViewModel
import de.melledor.spo.hunting.products.viewModels.detail.overviewEdit.MPProductOverviewViewModel
import de.melledor.spo.hunting.profile.tabs.myprofile.services.IMyProfileService
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_AppContextFactory
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProvideNetworkHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.AppModule_ProviderFileShareHelperFactory
import de.melledor.spo.hunting.shared.dagger.modules.DataModule_ProvidesCachedMyProductsFactory
import de.melledor.spo.hunting.shared.dagger.modules.SettingsModule_ProvideGlobalSettingsFactory

import javax.inject.Provider

class MyProductsOverviewModule_ProvideViewModelFactory(
    val module: MyProductsOverviewModule,
    val rootViewModelProvider: Provider<MPProductOverviewRootViewModel>,
    val myProductsServiceProvider: DataModule_ProvidesCachedMyProductsFactory,
    val fileShareHelperProvider: AppModule_ProviderFileShareHelperFactory,
    val ballisticCalculatorServiceProvider: Provider<IBallisticCalculatorService>,
    val ballisticCalculatorConstantsProvider: Provider<IBallisticCalculatorConstants>,
    val globalSettingsProvider: SettingsModule_ProvideGlobalSettingsFactory,
    val contextProvider: AppModule_AppContextFactory,
    val myProfileServiceProvider: Provider<IMyProfileService>,
    val networkHelperProvider: AppModule_ProvideNetworkHelperFactory
) : Factory<Any> {

    /**
     * Each call constructs a new view model. The providers are queried left to right in the
     * constructor's argument order, so a failure in one provider stops before later ones are
     * asked.
     */
    override fun get() = MPProductOverviewViewModel(
        rootViewModelProvider.get(),
        myProductsServiceProvider.get(),
        fileShareHelperProvider.get(),
        ballisticCalculatorServiceProvider.get(),
        ballisticCalculatorConstantsProvider.get(),
        globalSettingsProvider.get(),
        contextProvider.get(),
        myProfileServiceProvider.get(),
        networkHelperProvider.get()
    )
}
