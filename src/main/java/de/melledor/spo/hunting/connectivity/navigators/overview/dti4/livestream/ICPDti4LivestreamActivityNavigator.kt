/*
 * Declares the single navigation call an activity navigator must provide to show the livestream.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.dti4.livestream

interface ICPDti4LivestreamActivityNavigator {
    fun openLivestream()
}
