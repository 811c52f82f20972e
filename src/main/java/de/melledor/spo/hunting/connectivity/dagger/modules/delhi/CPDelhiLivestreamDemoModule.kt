/*
 * Provides the livestream demo view model by passing the injected IStreamingSettings to its
 * constructor. The method has no scope annotation, so each request gets a new view model.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.livestream.CPDelhiLivestreamDemoViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IStreamingSettings

/**
 * CPDelhiLivestreamDemoModule.
 */
@Module
class CPDelhiLivestreamDemoModule {
    @Provides
    fun provideViewModel(settings: IStreamingSettings): CPDelhiLivestreamDemoViewModel =
        CPDelhiLivestreamDemoViewModel(settings)
}
