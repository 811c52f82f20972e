/*
 * Holds the BallisticTabsViewModel passed to the constructor and exposes it as a plain Java field.
 */
package de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.dagger

import dagger.Module

import de.melledor.spo.hunting.ballistic.viewmodels.BallisticTabsViewModel

@Module
class ViewModelModule(model: BallisticTabsViewModel)
{
    @JvmField
    val tabsViewModel: BallisticTabsViewModel = model
}
