/*
 * Dagger module that builds the rating dialog's view model from the injected rating settings. It
 * has no scope, so each injection gets a new instance.
 */
package de.melledor.spo.hunting.rating.dagger.modules

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.rating.viewmodels.RatingDialogViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IRatingSettings

@Module
class RatingModule {
    @Provides
    fun provideViewModel(ratingSettings: IRatingSettings): RatingDialogViewModel =
        RatingDialogViewModel(ratingSettings)
}
