/*
 * Declares the single action that puts the livestream content on screen.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.singapur.livestream

interface ICPLivestreamActivityNavigator {
    fun showLivestreamFragment()
}
