/*
 * Binds the livestream activity navigator interface to a CPDelhiLivestreamActivityNavigator built
 * around the injected activity. Consumers ask for ICPLivestreamActivityNavigator without knowing
 * the concrete class.
 */
package de.melledor.spo.hunting.connectivity.dagger.modules.delhi

import dagger.Module
import dagger.Provides

import de.melledor.spo.hunting.connectivity.activity.delhi.CPDelhiLivestreamActivity
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.navigator.CPDelhiLivestreamActivityNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.navigator.ICPLivestreamActivityNavigator

/**
 * CPDelhiLivestreamActivityModule.
 */
@Module
class CPDelhiLivestreamActivityModule {
    /**
     * The method carries no scope annotation, so each request builds a new navigator.
     */
    @Provides
    fun provideNavigator(activity: CPDelhiLivestreamActivity): ICPLivestreamActivityNavigator =
        CPDelhiLivestreamActivityNavigator(activity)
}
