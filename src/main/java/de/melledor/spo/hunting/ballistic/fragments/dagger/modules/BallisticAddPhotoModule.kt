/*
 * Gives Dagger the add-photo view model, built from the profile view model, an image provider and
 * the ballistic service. The method has no scope annotation, so Dagger calls it again for each
 * request and returns a new view model every time.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.ballistic.services.BallisticService
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticAddPhotoViewModel
import de.melledor.spo.hunting.ballistic.viewmodels.details.profile.BallisticProfileViewModel
import de.melledor.spo.hunting.shared.providers.ImageProvider

@Module
class BallisticAddPhotoModule {

	/**
	 * The view model takes ballisticService before imageProvider, the reverse of the parameter order.
	 */
	@Provides
	fun provideAddPhotoViewModel(rootModel: BallisticProfileViewModel, imageProvider: ImageProvider, ballisticService: BallisticService) =
			BallisticAddPhotoViewModel(rootModel, ballisticService, imageProvider)
}
