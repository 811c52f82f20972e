/*
 * Declares an empty abstract Dagger module that contributes no bindings.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.dagger

import dagger.Module

@Module
abstract class BallisticCalculationInjector
{
}
