/*
 * Provides the view model for editing a ballistic coefficient to Dagger, built from the global
 * settings and the ballistic calculator constants that Dagger supplies.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.dagger

import dagger.Module
import dagger.Provides

import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticCoefficientEditViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings

@Module
class CoefficiencyEditModule {
    /**
     * Not scoped here, so each injection request gets a new view model.
     */
    @Provides
    fun provideCoefficiencyEditViewModel(
        globalSettings: IGlobalSettings,
        constants: IBallisticCalculatorConstants
    ): BallisticCoefficientEditViewModel =
        BallisticCoefficientEditViewModel(globalSettings, constants)
}
