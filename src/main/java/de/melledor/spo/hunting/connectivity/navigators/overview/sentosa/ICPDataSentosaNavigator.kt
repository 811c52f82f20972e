/*
 * Declares the single navigation call that shows the Sentosa data fragment.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa

interface ICPDataSentosaNavigator {
    fun showDataFragment()
}
