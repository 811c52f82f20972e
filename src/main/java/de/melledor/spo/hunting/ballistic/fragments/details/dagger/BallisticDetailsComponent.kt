/*
 * Declares a Dagger subcomponent in BallisticDetailsScope whose sole job is building
 * BallisticCalculationComponent children.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.dagger

import dagger.Subcomponent
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.dagger.BallisticCalculationComponent
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.dagger.ViewModelModule

@Subcomponent
@BallisticDetailsScope
interface BallisticDetailsComponent {

    /**
     * Each call builds a new child component using the given ViewModelModule instance.
     */
    fun createCalculationComponent(ballisticCalculationViewModelModule: ViewModelModule): BallisticCalculationComponent

}
