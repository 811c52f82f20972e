/*
 * Adapts BallisticAddPhotoModule's provider method to Dagger's Factory interface. get takes one
 * value from each of three Providers and passes them, with the module, to the static companion
 * function. That function calls the module and sends the result through
 * Preconditions.checkNotNullFromProvides, so a null result raises NullPointerException.
 */
package de.melledor.spo.hunting.ballistic.fragments.dagger.modules

import dagger.internal.Factory
import dagger.internal.Preconditions

import de.melledor.spo.hunting.ballistic.services.BallisticService
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticAddPhotoViewModel
import de.melledor.spo.hunting.ballistic.viewmodels.details.profile.BallisticProfileViewModel
import de.melledor.spo.hunting.shared.providers.ImageProvider

import javax.inject.Provider

class BallisticAddPhotoModule_ProvideBallisticProfileViewModelFactory(
	val module: BallisticAddPhotoModule,
	val rootModelProvider: Provider<BallisticProfileViewModel>,
	val imageProviderProvider: Provider<ImageProvider>,
	val ballisticServiceProvider: Provider<BallisticService>
) : Factory<Any> {

	companion object {
		/**
		 * Static, so the view model can be built without a factory instance.
		 */
		@JvmStatic
		fun provideAddPhotoViewModel(module: BallisticAddPhotoModule, rootModel: BallisticProfileViewModel, imageProvider: ImageProvider, ballisticService: BallisticService): BallisticAddPhotoViewModel =
				Preconditions.checkNotNullFromProvides(module.provideAddPhotoViewModel(rootModel, imageProvider, ballisticService))
	}

	/**
	 * Declared as Any because the class implements Factory<Any>, so callers must cast the result
	 * to BallisticAddPhotoViewModel. Each call asks all three Providers again and builds a new
	 * view model.
	 */
	override fun get(): Any {
		return provideAddPhotoViewModel(module, rootModelProvider.get(), imageProviderProvider.get(), ballisticServiceProvider.get())
	}
}
