/*
 * Contract for opening the livestream content inside its hosting activity.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.navigator

interface ICPLivestreamActivityNavigator {
    fun openLivestream()
}
