/*
 * Adapts BallisticEditProfileModule's provider method to Dagger's Factory interface. get reads one
 * value from each of seven Providers and forwards them, with the module, to a static companion
 * function. That function calls the module method and passes the result through
 * Preconditions.checkNotNullFromProvides, so a null raises NullPointerException.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants

import dagger.internal.Factory
import dagger.internal.Preconditions

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticEditProfileViewModel
import de.melledor.spo.hunting.ballistic.viewmodels.details.profile.BallisticProfileViewModel
import de.melledor.spo.hunting.products.services.MyProductsService
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider
import de.melledor.spo.hunting.shared.data.database.interfaces.IRiflescopeDatabase
import de.melledor.spo.hunting.shared.providers.ImageProvider
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings

import javax.inject.Provider

class BallisticEditProfileModule_ProvideBallisticEditProfileViewModelFactory(
	val module: BallisticEditProfileModule,
	val globalSettingsProvider: Provider<GlobalSettings>,
	val rootModelProvider: Provider<BallisticProfileViewModel>,
	val constsProvider: Provider<IBallisticCalculatorConstants>,
	val imageProviderProvider: Provider<ImageProvider>,
	val productsServiceProvider: Provider<MyProductsService>,
	val dataServiceProvider: Provider<IBallisticDataProvider>,
	val riflescopeDatabaseProvider: Provider<IRiflescopeDatabase>
) : Factory<Any> {

	companion object {

		/**
		 * Static, so it can be called without a factory instance.
		 */
		@JvmStatic
		fun provideBallisticEditProfileViewModel(module: BallisticEditProfileModule, globalSettings: GlobalSettings, rootModel: BallisticProfileViewModel,
												 consts: IBallisticCalculatorConstants, imageProvider: ImageProvider,
												 productsService: MyProductsService, dataService: IBallisticDataProvider,
												 riflescopeDatabase: IRiflescopeDatabase): BallisticEditProfileViewModel =
				Preconditions.checkNotNullFromProvides(module.provideBallisticEditProfileViewModel(globalSettings, rootModel, consts,
						imageProvider, productsService, dataService, riflescopeDatabase))
	}

	/**
	 * Returns Any because the class implements Factory<Any>, so callers must cast the result to
	 * BallisticEditProfileViewModel. Each call asks all seven Providers again, and any Provider
	 * that builds new instances supplies fresh ones.
	 */
	override fun get(): Any {
		// The arguments must stay in the module method's order: settings, root model, constants,
		// image provider, products service, data service, database. The types differ, so a swap
		// fails to compile, except between positions that happen to accept the same type.
		return provideBallisticEditProfileViewModel(module, globalSettingsProvider.get(), rootModelProvider.get(),
				constsProvider.get(), imageProviderProvider.get(), productsServiceProvider.get(),
				dataServiceProvider.get(), riflescopeDatabaseProvider.get())
	}
}
