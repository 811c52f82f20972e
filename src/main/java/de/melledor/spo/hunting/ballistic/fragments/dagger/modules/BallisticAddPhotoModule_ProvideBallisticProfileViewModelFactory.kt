package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.internal.Factory

import de.melledor.spo.hunting.ballistic.services.BallisticService
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticAddPhotoViewModel
import de.melledor.spo.hunting.ballistic.viewmodels.details.profile.BallisticProfileViewModel
import de.melledor.spo.hunting.shared.providers.ImageProvider

class BallisticAddPhotoModule_ProvideBallisticProfileViewModelFactory : Factory<Any> {

	companion object {
		/**
		 * Static, so the view model can be built without a factory instance. The view model takes
		 * ballisticService before imageProvider, the reverse of the parameter order.
		 */
		@JvmStatic
		fun provideAddPhotoViewModel(module: BallisticAddPhotoModule, rootModel: BallisticProfileViewModel, imageProvider: ImageProvider, ballisticService: BallisticService) = BallisticAddPhotoViewModel(rootModel, ballisticService, imageProvider)
	}

	override fun get(): Any {
		throw NullPointerException()
	}
}
