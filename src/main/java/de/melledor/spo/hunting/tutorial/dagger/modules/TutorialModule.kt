/*
 * A Dagger module that supplies a TutorialViewModel. Since the provider is unscoped, each
 * injection gets a new instance.
 */
package de.melledor.spo.hunting.tutorial.dagger.modules

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.tutorial.viewModels.TutorialViewModel

@Module
internal class TutorialModule {
    @Provides
    fun providerViewModel(): TutorialViewModel =
        TutorialViewModel()
}
