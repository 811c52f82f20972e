/*
 * Dagger module with one provider, which builds a BallisticProfileViewModel from the calculator
 * constants, calculator service, ballistic data provider and global settings that the component
 * supplies.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.editprofile.dagger;

import dagger.Module;
import dagger.Provides;

import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorConstants;
import at.melledor.ballistik_czso.shared.dagger.interfaces.IBallisticCalculatorService;

import de.melledor.spo.hunting.ballistic.viewmodels.details.profile.BallisticProfileViewModel;
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider;
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings;

@Module
public class ProfileViewModelModule {
    /**
     * The method has no scope annotation, so each request through this binding constructs a new
     * view model.
     */
    @Provides
    public BallisticProfileViewModel provideViewModel(
            IBallisticCalculatorConstants calcConst,
            IBallisticCalculatorService calculatorService,
            IBallisticDataProvider dataProvider,
            IGlobalSettings globalSettings) {
        return new BallisticProfileViewModel(calcConst, calculatorService, dataProvider, globalSettings);
    }
}
