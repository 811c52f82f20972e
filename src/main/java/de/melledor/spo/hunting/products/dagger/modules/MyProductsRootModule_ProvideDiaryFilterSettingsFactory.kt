/*
 * Wraps shared settings from the settings factory in MyProductFilterSettings.
 */
package de.melledor.spo.hunting.products.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.shared.dagger.modules.SettingsModule_ProvideSettingsFactory
import de.melledor.spo.hunting.shared.providers.settings.MyProductFilterSettings

/**
 * Typed Factory<MyProductFilterSettings> rather than Any, so the root view model factory can pass
 * its result straight through.
 */
class MyProductsRootModule_ProvideDiaryFilterSettingsFactory(
        val module: MyProductsRootModule,
        val settingsProviderProvider: SettingsModule_ProvideSettingsFactory
) : Factory<MyProductFilterSettings> {

    override fun get() = MyProductFilterSettings(settingsProviderProvider.get())
}
