/*
 * Declares a single callback for showing data, with no implementation here.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.singapur

interface ICPDataSingapurNavigator {
    fun showData()
}
