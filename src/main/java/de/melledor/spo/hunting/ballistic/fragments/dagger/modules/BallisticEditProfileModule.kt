/*
 * Gives Dagger the profile-editing view model. It is built from global settings, the profile view
 * model, calculator constants, the products service and the riflescope database. The method is an
 * unscoped @Provides, so it runs for each request and yields a new view model each time. Its
 * seven-parameter list sets what the companion factory must fetch and forward.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticEditProfileViewModel
import de.melledor.spo.hunting.ballistic.viewmodels.details.profile.BallisticProfileViewModel
import de.melledor.spo.hunting.products.services.MyProductsService
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider
import de.melledor.spo.hunting.shared.data.database.interfaces.IRiflescopeDatabase
import de.melledor.spo.hunting.shared.providers.ImageProvider
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings

@Module
class BallisticEditProfileModule {

	/**
	 * The view model receives globalSettings, rootModel, consts, productsService and
	 * riflescopeDatabase, in that order.
	 */
	@Provides
	fun provideBallisticEditProfileViewModel(globalSettings: GlobalSettings, rootModel: BallisticProfileViewModel,
											 consts: IBallisticCalculatorConstants, imageProvider: ImageProvider,
											 productsService: MyProductsService, dataService: IBallisticDataProvider,
											 riflescopeDatabase: IRiflescopeDatabase) =
			BallisticEditProfileViewModel(globalSettings, rootModel, consts, productsService, riflescopeDatabase)
}
