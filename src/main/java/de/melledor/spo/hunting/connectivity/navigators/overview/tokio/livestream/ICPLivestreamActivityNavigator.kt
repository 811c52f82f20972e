/*
 * Declares the one activity-level livestream action, opening the livestream fragment.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.livestream

interface ICPLivestreamActivityNavigator {

    fun openLivestreamFragment()
}
