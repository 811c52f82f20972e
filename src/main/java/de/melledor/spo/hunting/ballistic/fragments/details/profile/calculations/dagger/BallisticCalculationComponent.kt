/*
 * Declares a Dagger subcomponent in BallisticCalculationScope. Its three members-injection methods
 * fill the @Inject fields of the ASV, tables and reticle calculation fragments.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.dagger

import dagger.Subcomponent

import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.CalculationASVFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.CalculationReticleFragment
import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.CalculationTablesFragment

/**
 * A binding in this scope is created once per component instance and shared by every fragment that
 * instance injects.
 */
@BallisticCalculationScope
@Subcomponent
interface BallisticCalculationComponent
{
    fun injectAsvFragment(fragment: CalculationASVFragment)
    fun injectTablesFragment(fragment: CalculationTablesFragment)
    fun injectReticleFragment(fragment: CalculationReticleFragment)
}
