/*
 * Builds MPTableViewModel from a root view model, a reminder helper and an application rating
 * object.
 */
package de.melledor.spo.hunting.products.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.products.viewModels.MPRootViewModel
import de.melledor.spo.hunting.products.viewModels.MPTableViewModel
import de.melledor.spo.hunting.rating.ApplicationRating_Factory
import de.melledor.spo.hunting.shared.helpers.RegisterReminderHelper_Factory

import javax.inject.Provider

class MyProductsTableModule_ProvideViewModelFactory(
    val module: MyProductsTableModule,
    val rootViewModelProvider: Provider<MPRootViewModel>,
    val reminderHelperProvider: RegisterReminderHelper_Factory,
    val appRatingProvider: ApplicationRating_Factory
) : Factory<Any> {

    /**
     * The root view model comes through a Provider of MPRootViewModel, the type
     * MyProductsRootModule_ProvideViewModelFactory constructs; the other two come from generated
     * factories.
     */
    override fun get() = MPTableViewModel(
        rootViewModelProvider.get(),
        reminderHelperProvider.get(),
        appRatingProvider.get()
    )
}
