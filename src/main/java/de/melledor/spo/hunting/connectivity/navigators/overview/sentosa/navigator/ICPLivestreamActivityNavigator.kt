/*
 * Declares the single action of showing the livestream screen's fragment.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.navigator

interface ICPLivestreamActivityNavigator {
    fun showLivestreamFragment()
}
